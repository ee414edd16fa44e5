package ads.feed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.base.ui.page.tab.host.PageHost;
import app.module.news.ads.feed.detail.FeedDetail;

/**
 * bind() opens the detail page only when the host's context is an AppCompatActivity. Any other context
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
    if (context instanceof AppCompatActivity) {
      FeedDetail.Companion.open((AppCompatActivity) context, feed);
    }
  }
}
