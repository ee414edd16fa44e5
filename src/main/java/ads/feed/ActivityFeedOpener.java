package ads.feed;

import android.content.Context;
import android.view.View;

import oOO0000o.oO00o0OO.oOO000oo.o00OoOoo_2;

import app.base.ui.page.tab.host.PageHost;
import app.module.news.ads.feed.detail.FeedDetail;

/**
 * bind() opens the detail page only when the host's context is an o00OoOoo_2. Any other context
 * makes it do nothing.
 */
public final class ActivityFeedOpener implements TabViewBinder {
  public final PageHost adContext;

  public ActivityFeedOpener(PageHost activityProvider) {
    this.adContext = activityProvider;
  }

  @Override
  public void bind(FeedItem feed, View view) {
    Context context = adContext.getContext();
    if (context instanceof o00OoOoo_2) {
      FeedDetail.Companion.open((o00OoOoo_2) context, feed);
    }
  }
}
