/*
 * Provider that builds a new TabReporter from the tag provider's current value on each get; create
 * is the static form of the constructor.
 */
package ads.feed;

import javax.inject.Provider;

public final class TabReporterFactory implements Provider<TabReporter> {
    public final Provider<String> tag;

    public TabReporterFactory(Provider<String> tag) {
        this.tag = tag;
    }

    @Override
    public TabReporter get() {
        return new TabReporter(tag.get());
    }

    public static TabReporterFactory create(Provider<String> tag) {
        return new TabReporterFactory(tag);
    }
}
