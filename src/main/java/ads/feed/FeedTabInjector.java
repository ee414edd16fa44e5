package ads.feed;

/**
 * Members injector of the plain tab graph; inject hands on to injectMembers.
 */
public interface FeedTabInjector extends FeedsInjector {
    void injectMembers(NewsFeedFragment fragment);

    @Override
    default void inject(NewsFeedFragment fragment) {
        injectMembers(fragment);
    }
}
