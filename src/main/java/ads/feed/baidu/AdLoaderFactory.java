/*
 * Adapts a BaiduNewsItem to a FeedItem row: the source as author, the formatted time as summary,
 * the title as title, and each tag string as an image URL.
 */
package ads.feed.baidu;

import java.util.ArrayList;
import java.util.List;

import ads.feed.FeedItem;
import ads.feed.FeedImage;
import ads.feed.ImageUrlTarget;

/**
 * List row of one Baidu news item.
 */
public final class AdLoaderFactory extends FeedItem {
    public final BaiduNewsItem raw;

    public AdLoaderFactory(String tag, BaiduNewsItem raw) {
        super(tag);
        this.raw = raw;
    }

    public final Object getRaw() {
        return raw;
    }

    @Override
    public CharSequence getAuthor() {
        return raw.getSource();
    }

    @Override
    public List<FeedImage> getItems() {
        List<FeedImage> images = new ArrayList<>();
        // Null tags give an empty list, and each call builds a new list.
        if (raw.getTags() != null) {
            for (String url : raw.getTags()) {
                images.add(new ImageUrlTarget(url));
            }
        }
        return images;
    }

    @Override
    public CharSequence getSummary() {
        return raw.getFormattedTime();
    }

    @Override
    public CharSequence getTitle() {
        return raw.getTitle();
    }
}
