package app.module.news.ads.feed.wrap;

import android.view.View;

import ads.feed.FeedItem;
import ads.feed.TabViewBinder;

/**
 * Opener of the Baidu feeds: hands each tap on to the wrapped opener, which may be null.
 */
public final class FeedOpenerWrapper implements TabViewBinder {
    public final TabViewBinder opener;

    public FeedOpenerWrapper(TabViewBinder opener) {
        this.opener = opener;
    }

    @Override
    public void bind(FeedItem item, View view) {
        if (opener != null) {
            opener.bind(item, view);
        }
    }
}
