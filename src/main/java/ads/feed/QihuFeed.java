/*
 * Wraps a NewsItem as a FeedItem and maps its fields onto the feed accessors, and it turns each
 * tag string into an ImageUrlTarget image. A null category, display or url becomes an empty
 * string.
 */
package ads.feed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class QihuFeed extends FeedItem {
    public final NewsItem raw;
    public final List<FeedImage> items;

    public final NewsItem getRaw() {
        return this.raw;
    }

    public QihuFeed(String channelId, NewsItem raw) {
        super(channelId);
        this.raw = raw;
        // Tags are read once, in the constructor; a null tag list gives an empty image list, and
        // later changes on raw are not reflected.
        Iterable tags = raw.getTags();
        List<FeedImage> images;
        if (tags != null) {
            images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (String tag : (Iterable<String>) tags) {
                images.add(new ImageUrlTarget(tag));
            }
        } else {
            images = CollectionsKt.emptyList();
        }

        this.items = images;
    }

    @Override
    public String getCategory() {
        String category = this.raw.getCategory();
        return category != null ? category : "";
    }

    @Override
    public CharSequence getAuthor() {
        // Returns the item's source name without a null default, unlike the string accessors.
        return this.raw.getSource();
    }

    @Override
    public CharSequence getTitle() {
        return this.raw.getTitle();
    }

    @Override
    public String getSubtitle() {
        String display = this.raw.getDisplay();
        return display != null ? display : "";
    }

    @Override
    public CharSequence getSummary() {
        // The summary slot carries the formatted time, which may be null.
        return this.raw.getFormattedTime();
    }

    @Override
    public String getSource() {
        // Returns the item's url, not the source name that getAuthor uses.
        String url = this.raw.getUrl();
        return url != null ? url : "";
    }

    @Override
    public List<FeedImage> getItems() {
        return this.items;
    }
}
