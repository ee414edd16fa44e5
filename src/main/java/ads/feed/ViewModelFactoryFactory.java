/*
 * Builds NewsFeedFragment.ViewModelFactory objects from three providers that are read again on
 * each get, so each factory gets whatever source, channel view and host the graph supplies at that
 * moment.
 */
package ads.feed;

import javax.inject.Provider;

import core.common.arch.context.AdContext;

/**
 * Provides the fragment's view-model factory from the feed source, channel view and host.
 */
public final class ViewModelFactoryFactory implements Provider<NewsFeedFragment.ViewModelFactory> {
    public final Provider<? extends FeedRepository.FeedSource> source;
    public final Provider<ChannelRegistry.ChannelView> view;
    public final Provider<? extends AdContext> host;

    public ViewModelFactoryFactory(Provider<? extends FeedRepository.FeedSource> source,
            Provider<ChannelRegistry.ChannelView> view, Provider<? extends AdContext> host) {
        this.source = source;
        this.view = view;
        this.host = host;
    }

    @Override
    public NewsFeedFragment.ViewModelFactory get() {
        // Calls the providers in the order source, view, host; nothing is cached here, so unscoped
        // providers yield new objects each time.
        return new NewsFeedFragment.ViewModelFactory(source.get(), view.get(), host.get());
    }

    /**
     * Static form of the constructor, matching the other factories.
     */
    public static ViewModelFactoryFactory create(Provider<? extends FeedRepository.FeedSource> source,
            Provider<ChannelRegistry.ChannelView> view, Provider<? extends AdContext> host) {
        return new ViewModelFactoryFactory(source, view, host);
    }
}
