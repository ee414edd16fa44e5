/*
 * Exposes a TabReporter as the ChannelView by returning the same object unchanged.
 */
package ads.feed;

public final class NewsChannelProvider {
    public final ChannelRegistry.ChannelView bindView(TabReporter bind) {
        return bind;
    }
}
