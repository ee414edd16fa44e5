/*
 * Assembles the news feed page: callers set a channel, the lock-screen flag and optional Baidu
 * options, then build() either returns a plain titled page or picks one of four injector graphs.
 * It injects a new NewsFeedFragment with that graph and attaches an item-open listener.
 * Lock-screen mode comes from baiduSource and Baidu mode from a non-null baidu field, and in Baidu
 * mode the listener is wrapped in FeedOpenerWrapper. Setters return this for chaining and must
 * come before build(), which reads the fields when it runs.
 */
package ads.feed;

import android.content.Context;

import com.baidu.mobads.AppActivity;

import app.base.ui.page.tab.host.BasePage;
import app.base.ui.page.tab.host.PageHosts;
import app.module.news.ads.feed.wrap.FeedOpenerWrapper;
import app.module.news.core.page.PageFactory;
import app.module.news.sdk.baidu.config.BaiduOptions;

public final class FeedsBuilder {
  public Context context;
  public String channelId;
  /**
   * setShowWhenLocked always sets lockScreen and baiduSource together; build() branches on
   * baiduSource and buildFeeds on lockScreen.
   */
  public boolean lockScreen;
  public BaiduOptions baidu;
  public boolean baiduSource;
  /**
   * Starts empty; build() returns a plain page instead of the feed only when this holds text.
   */
  public String title;
  /**
   * Listener attached to each fragment built; when it is null, no listener is set.
   */
  public TabViewBinder feedOpener;

  public FeedsBuilder(Context activity, TabViewBinder feedOpener) {
    this.context = activity;
    this.feedOpener = feedOpener;
    this.channelId = "";
    this.title = "";
  }

  public final FeedsBuilder setChannelId(String channelId) {
    this.channelId = channelId;
    return this;
  }

  /**
   * Creates a fresh fragment and lets the component fill its injected members, then sets the
   * listener only when one is given.
   */
  public final NewsFeedFragment feedBuilder(FeedsInjector component, TabViewBinder opener) {
    NewsFeedFragment fragment = new NewsFeedFragment();
    component.inject(fragment);
    if (opener != null) {
      fragment.setListener(opener);
    }
    return fragment;
  }

  /**
   * The flag is stored in baiduSource and lockScreen. build() reads baiduSource to choose the
   * lock-screen graphs and to let Baidu landing pages show when locked.
   */
  public final FeedsBuilder setShowWhenLocked(boolean lockScreen) {
    this.baiduSource = lockScreen;
    this.lockScreen = lockScreen;
    return this;
  }

  public final FeedsBuilder setUseBaidu(BaiduOptions useBaidu) {
    this.baidu = useBaidu;
    return this;
  }

  public final BasePage build() {
    CharSequence title = this.title;
    // Set to 1 when Baidu options were supplied and 0 otherwise; it chooses between the Baidu and
    // non-Baidu graphs and decides whether the opener is wrapped.
    int withBaidu = 0;
    // A non-empty title opens a plain page instead of the feeds
    if (title != null && title.length() != 0) {
      return PageFactory.create(context,
          new PageFactory.Params(this.title, null, null, null, false, 30, null));
    }
    // Turned on only in lock-screen mode; build() never calls it with false, so the setting stays
    // on after a lock-screen build.
    if (baiduSource) {
      AppActivity.canLpShowWhenLocked(true);
    }
    if (baidu != null) {
      withBaidu = 1;
    }
    // The choice works like this: without lock screen, no baidu gives a TabComponent and baidu
    // gives a NewsFragmentComponent; with lock screen, no baidu gives a FeedsComponent and baidu
    // gives a NewsComponent.
    FeedsInjector feed;
    if (!baiduSource) {
      if ((withBaidu != 0 ? 1 : 0) != 0) {
        feed = buildFeeds(this.context, this.baidu, channelId);
      } else {
        feed = buildInnerNewsFeeds(this.context, channelId);
      }
    } else {
      if ((withBaidu != 0 ? 1 : 0) != 0) {
        feed = buildLockScreenBaiduFeeds(this.context, this.baidu, channelId);
      } else {
        feed = buildLockScreenFeeds(this.context, channelId);
      }
    }
    // Wrapping happens only on the Baidu path. For example, after setUseBaidu(options) the
    // fragment's listener is a FeedOpenerWrapper around feedOpener.
    return feedBuilder(feed, (withBaidu != 0 ? 1 : 0) != 0 ? wrapOpener(feedOpener) : feedOpener);
  }

  public final TabViewBinder wrapOpener(TabViewBinder opener) {
    return new FeedOpenerWrapper(opener);
  }

  public final BaseTabComponent buildInnerNewsFeeds(Context context, String channelId) {
    TabComponent.Builder builder = TabComponent.builder();
    // Wraps the raw context in a PageHost; FeedTab pairs it with the channel id as the graph's
    // required context.
    FeedTab feedTab = new FeedTab(channelId, PageHosts.from(context));
    builder.setContext(feedTab);
    NewsChannelProvider newsChannelProvider = new NewsChannelProvider();
    builder.setModule(newsChannelProvider);
    return builder.build();
  }

  public final LockScreenFeedsComponent buildLockScreenFeeds(Context context, String channelId) {
    FeedsComponent.FeedsComponentBuilder builder = FeedsComponent.builder();
    FeedTab feedTab = new FeedTab(channelId, PageHosts.from(context));
    builder.setContext(feedTab);
    BindingChannelProvider bindingChannelProvider = new BindingChannelProvider();
    builder.setModule(bindingChannelProvider);
    return builder.build();
  }

  /**
   * Both branches build the same NewsFragmentComponent graph.
   */
  public final FeedsInjector buildFeeds(Context context, BaiduOptions baidu, String channelId) {
    // Reached from build() only when baiduSource is false, so lockScreen is false here too unless
    // a field was assigned directly.
    if (!lockScreen) {
      return buildInnerBaiduFeeds(context, baidu, channelId);
    }
    return buildBaiduFeeds(context, baidu, channelId);
  }

  /**
   * baidu must be non-null because getBaiduId is called on it directly; build() calls the Baidu
   * builders only after checking that.
   */
  public final FeedComponent buildLockScreenBaiduFeeds(Context context, BaiduOptions baidu, String channelId) {
    NewsComponent.NewsComponentBuilder builder = NewsComponent.builder();
    builder.setAppModule(new FeedParams(channelId, PageHosts.from(context), baidu.getBaiduId()));
    BindingChannelProvider channelProvider = new BindingChannelProvider();
    builder.setChannelProvider(channelProvider);
    return builder.build();
  }

  public final FragmentComponent buildBaiduFeeds(Context context, BaiduOptions baidu, String channelId) {
    NewsFragmentComponent.NewsFragmentComponentBuilder builder = NewsFragmentComponent.builder();
    builder.setAppModule(new FeedParams(channelId, PageHosts.from(context), baidu.getBaiduId()));
    builder.setChannelProvider(new NewsChannelProvider());
    return builder.build();
  }

  public final FragmentComponent buildInnerBaiduFeeds(Context context, BaiduOptions baidu, String channelId) {
    NewsFragmentComponent.NewsFragmentComponentBuilder builder = NewsFragmentComponent.builder();
    builder.setAppModule(new FeedParams(channelId, PageHosts.from(context), baidu.getBaiduId()));
    builder.setChannelProvider(new NewsChannelProvider());
    return builder.build();
  }
}
