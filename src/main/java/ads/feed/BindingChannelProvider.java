/*
 * Exposes a TabBinding as the ChannelView by returning the same object unchanged.
 */
package ads.feed;

public final class BindingChannelProvider {

    public final ChannelRegistry.ChannelView bindView(TabBinding bind) {
        return bind;
    }
}
