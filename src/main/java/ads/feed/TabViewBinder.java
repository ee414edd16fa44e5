package ads.feed;

import android.view.View;

/**
 * Handles a tap on a feed row: gets the row's item and the tapped view.
 */
public interface TabViewBinder {
    void bind(FeedItem item, View view);
}
