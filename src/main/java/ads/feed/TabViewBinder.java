package ads.feed;

import android.view.View;

/**
 * Fills a given view from one FeedItem.
 */
public interface TabViewBinder {
    void bind(FeedItem item, View view);
}
