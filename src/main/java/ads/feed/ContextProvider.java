/*
 * Provider that returns the Context held by a FeedParams module, and throws NullPointerException
 * with the given message if the module gives null.
 */
package ads.feed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextProvider implements Provider<Context> {

    public final FeedParams module;

    public ContextProvider(FeedParams module) {
        this.module = module;
    }

    public static ContextProvider create(FeedParams module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(FeedParams module) {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        // Each call asks the module again, and nothing is cached here.
        return provideContext(module);
    }
}
