package ads.feed;

/**
 * A feed graph that gives a NewsFeedFragment its view-model factory and channel view.
 */
public interface FeedsInjector {
    void inject(NewsFeedFragment fragment);
}
