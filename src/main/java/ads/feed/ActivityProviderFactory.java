/*
 * Supplies an ActivityProvider taken from a FeedParams module, and fails fast instead of handing a
 * null to consumers.
 */
package ads.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.base.ui.ActivityProvider;

public final class ActivityProviderFactory implements Provider {
    public final FeedParams module;

    public ActivityProviderFactory(FeedParams module) {
        this.module = module;
    }

    @Override
    public ActivityProvider get() {
        return proxyProvideActivity(module);
    }

    public static ActivityProviderFactory create(FeedParams module) {
        return new ActivityProviderFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when module.getFragment() returns null.
     * Nothing is cached, so each call asks the module again.
     */
    public static ActivityProvider proxyProvideActivity(FeedParams module) {
        return Preconditions.checkNotNull(module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
