package ads.feed;

import OooOOo.o0000oo.o000OOo0_2;
import OooOOo.o0000oo.o0OoOo00_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one NewsItem for the "qihu" channel. Text getters return "" instead of null where raw may
 * lack a value.
 */
public final class QihuFeed extends FeedItem {
    public final NewsItem raw;
    public final List<FeedItem2> items;

    public final NewsItem getRaw() {
        return this.raw;
    }

    public QihuFeed(String channelId, NewsItem raw) {
        super(channelId);
        this.raw = raw;
        // Tags are read as image URLs. Each tag becomes one ImageUrlTarget, in tag order.
        Iterable tags = raw.getTags();
        List<FeedItem2> images;
        if (tags != null) {
            images = new ArrayList<>(o000OOo0_2.oOO0oOoO(tags, 10));
            for (String tag : (Iterable<String>) tags) {
                images.add(new ImageUrlTarget(tag));
            }
        } else {
            images = o0OoOo00_2.oOOOOoO0();
        }

        this.items = images;
    }

    @Override
    public String getCategory() {
        String category = this.raw.getCategory();
        return category != null ? category : "";
    }

    @Override
    public CharSequence getPublishTime() {
        // Returns raw's source, while getSource below returns raw's URL. The getter names do not
        // match the fields they read.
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
    public CharSequence getFormattedTime() {
        return this.raw.getFormattedTime();
    }

    @Override
    public String getSource() {
        String url = this.raw.getUrl();
        return url != null ? url : "";
    }

    @Override
    public List<FeedItem2> getItems() {
        return this.items;
    }
}
