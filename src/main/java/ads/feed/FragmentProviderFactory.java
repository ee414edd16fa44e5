/*
 * Supplies an ActivityProvider taken from a FeedTab's getFragment, and fails fast instead of
 * handing a null to consumers.
 */
package ads.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.base.ui.ActivityProvider;

public final class FragmentProviderFactory implements Provider {
    public final FeedTab module;

    public FragmentProviderFactory(FeedTab module) {
        this.module = module;
    }

    @Override
    public ActivityProvider get() {
        return proxyProvideFragment(module);
    }

    public static FragmentProviderFactory create(FeedTab module) {
        return new FragmentProviderFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when getFragment returns null. The tab is
     * asked again on every call.
     */
    public static ActivityProvider proxyProvideFragment(FeedTab module) {
        return Preconditions.checkNotNull(module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
