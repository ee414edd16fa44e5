/*
 * Converts fetched NewsItem lists into FeedItem wrappers and back. Each BaiduNewsItem becomes an
 * AdLoaderFactory, and every other item becomes a QihuFeed.
 */
package ads.feed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import ads.feed.baidu.AdLoaderFactory;
import ads.feed.baidu.BaiduNewsItem;

public final class FeedConverter {
    public static final List<FeedItem> toFeeds(List<? extends NewsItem> items) {
        // The list is pre-sized to the input size; 10 is only the fallback for inputs that are not
        // collections.
        List<FeedItem> feeds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (NewsItem item : items) {
            feeds.add(item instanceof BaiduNewsItem
                    ? new AdLoaderFactory("baidu", (BaiduNewsItem) item)
                    : new QihuFeed("qihu", item));
        }

        return feeds;
    }

    public static final Object unwrapFeed(FeedItem feed) {
        // Any other FeedItem type gives null.
        return feed instanceof QihuFeed ? ((QihuFeed) feed).getRaw() : (feed instanceof AdLoaderFactory ? ((AdLoaderFactory) feed).getRaw() : null);
    }
}
