/*
 * Collects a category's context, channel, source config and ad flag, then build makes the feed
 * page through FeedsBuilder with an ActivityFeedOpener on the context's page host.
 */
package ads.feed;

import android.content.Context;

import ads.source.SourceConfig;
import app.base.ui.page.tab.host.BasePage;
import app.base.ui.page.tab.host.PageHosts;

/**
 * Builds the feed page of one category through FeedsBuilder, opening items in their detail page.
 */
public final class FeedPageBuilder {
    public final Context context;
    public final String channel;
    public final SourceConfig config;
    public final boolean showAds;
    /**
     * Null until build runs, so getPage before build returns null; calling build again replaces
     * it.
     */
    public BasePage page;

    public FeedPageBuilder(Context context, String channel, SourceConfig config, boolean showAds) {
        this.context = context;
        this.channel = channel;
        this.config = config;
        this.showAds = showAds;
    }

    public final FeedPageBuilder build() {
        page = new FeedsBuilder(context, new ActivityFeedOpener(PageHosts.from(context))).setChannelId(channel).build();
        return this;
    }

    public final BasePage getPage() {
        return page;
    }
}
