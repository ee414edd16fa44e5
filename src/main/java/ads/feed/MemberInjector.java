/*
 * Writes injected dependencies straight into a NewsFeedFragment's fields. Both components call the
 * two setters on each injection.
 */
package ads.feed;

public final class MemberInjector {
    public static void injectViewModelFactory(NewsFeedFragment instance, NewsFeedFragment.ViewModelFactory factory) {
        instance.vmFactory = factory;
    }

    public static void injectView(NewsFeedFragment instance, ChannelRegistry.ChannelView view) {
        instance.channelView = view;
    }
}
