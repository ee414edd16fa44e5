/*
 * Wraps a provider of the channel view; the two create overloads defer the module's bindView call
 * until get, feeding it either a FeedsFactory result or a TabReporter.
 */
package ads.feed;

import javax.inject.Provider;

/**
 * Provides the channel view of a graph: the lock-screen binding or the tab reporter.
 */
public final class ChannelViewFactory implements Provider<ChannelRegistry.ChannelView> {
    public final Provider<ChannelRegistry.ChannelView> source;

    public ChannelViewFactory(Provider<ChannelRegistry.ChannelView> source) {
        this.source = source;
    }

    @Override
    public ChannelRegistry.ChannelView get() {
        return source.get();
    }

    public static ChannelViewFactory create(BindingChannelProvider module, FeedsFactory feeds) {
        // Each get runs feeds.get() and bindView anew; nothing is cached here.
        return new ChannelViewFactory(() -> module.bindView(feeds.get()));
    }

    public static ChannelViewFactory create(NewsChannelProvider module, Provider<TabReporter> reporter) {
        return new ChannelViewFactory(() -> module.bindView(reporter.get()));
    }
}
