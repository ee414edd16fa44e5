/*
 * Adapts FeedConverter.toFeeds as an RxJava map function; loadFeeds applies the shared INSTANCE to
 * each fetched page.
 */
package ads.feed;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

final class FeedListMapper<T, R> implements Function<List<? extends NewsItem>, List<? extends FeedItem>> {
    public static final FeedListMapper INSTANCE = new FeedListMapper();

    @Override
    public final List<FeedItem> apply(List<? extends NewsItem> it) {
        return FeedConverter.toFeeds(it);
    }
}
