/*
 * Provider that reads the tab string from a FeedTab on every get call and fails at once with a
 * NullPointerException when that string is null, so a null tab never reaches injected code.
 */
package ads.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonNullStringFactory implements Provider<String> {
    public final FeedTab provider;

    @Override
    public String get() {
        return provideNonNull(this.provider);
    }

    public static String provideNonNull(FeedTab instance) {
        // The tab is read afresh on each call and nothing is cached.
        String tab = instance.getTab();
        Preconditions.checkNotNull(tab, "Cannot return null from a non-@Nullable @Provides method");
        return tab;
    }

    public static NonNullStringFactory create(FeedTab instance) {
        return new NonNullStringFactory(instance);
    }

    public NonNullStringFactory(FeedTab provider) {
        this.provider = provider;
    }
}
