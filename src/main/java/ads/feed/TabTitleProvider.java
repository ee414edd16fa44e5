/*
 * Provider that reads a string from the wrapped provider and returns a new TabTitle for it on
 * every get; any caching comes from wrapping it, as TabComponent does with DoubleCheck.
 */
package ads.feed;

import javax.inject.Provider;

public final class TabTitleProvider implements Provider<TabTitle> {
    public final Provider<String> titleProvider;

    public TabTitleProvider(Provider<String> titleProvider) {
        this.titleProvider = titleProvider;
    }

    @Override
    public TabTitle get() {
        return ofTitle(titleProvider.get());
    }

    public static TabTitleProvider create(Provider<String> titleProvider) {
        return new TabTitleProvider(titleProvider);
    }

    public static TabTitle ofTitle(String title) {
        return new TabTitle(title);
    }
}
