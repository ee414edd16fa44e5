package ads.feed;

import o0OoOo00.oo0o0O.o000;

import oO00o0OO.oo0o0O.oo0o0O;

/**
 * Supplies FeedTab's tab string through get. It calls getTab again on every call and caches
 * nothing.
 */
public final class NonNullStringFactory implements oo0o0O {
    public final FeedTab provider;

    @Override
    public String get() {
        return provideNonNull(this.provider);
    }

    public static String provideNonNull(FeedTab instance) {
        String tab = instance.getTab();
        // The tab goes through this check with the non-null message before it is returned.
        o000.oooOOoOo(tab, "Cannot return null from a non-@Nullable @Provides method");
        return tab;
    }

    public static NonNullStringFactory create(FeedTab instance) {
        return new NonNullStringFactory(instance);
    }

    public NonNullStringFactory(FeedTab provider) {
        this.provider = provider;
    }
}
