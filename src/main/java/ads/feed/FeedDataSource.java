package ads.feed;

/**
 * The channel view made for each lock-screen graph (FeedsFactory).
 */
public final class FeedDataSource extends TabBinding {
}
