package ads.feed;

import java.util.List;

import o0Oo0oO.oo0o0O.oo0o0O.oOo000OO.oo0OOOo_2;

/**
 * Wraps FeedConverter.toFeeds for the mapper in loadFeeds. Item order and count are kept.
 */
final class FeedListMapper<T, R> implements oo0OOOo_2<List<? extends NewsItem>, List<? extends FeedItem>> {
    public static final FeedListMapper INSTANCE = new FeedListMapper();

    @Override
    public final List<FeedItem> apply(List<? extends NewsItem> it) {
        return FeedConverter.toFeeds(it);
    }
}
