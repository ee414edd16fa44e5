/*
 * Supplies the ID string held by a FeedParams module, and fails fast when the module returns null.
 */
package ads.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Provider {
    public final FeedParams provider;

    public StringProviderFactory(FeedParams provider) {
        this.provider = provider;
    }

    @Override
    public String get() {
        return proxyProvideString(provider);
    }

    public static StringProviderFactory create(FeedParams provider) {
        return new StringProviderFactory(provider);
    }

    /**
     * Throws NullPointerException with the given message on null. The module is queried again on
     * each get.
     */
    public static String proxyProvideString(FeedParams provider) {
        return Preconditions.checkNotNull(provider.getBaiduId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
