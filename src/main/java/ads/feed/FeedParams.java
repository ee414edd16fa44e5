/*
 * Immutable bundle of a tab name, a page host and a Baidu id, given to the Baidu news components
 * as their app module.
 */
package ads.feed;

import android.content.Context;

import app.base.ui.page.tab.host.PageHost;

public final class FeedParams {
  public final PageHost fragment;
  public final String tab;
  public final PageHost getFragment() {
    return fragment;
  }

  public final String getTab() {
    return tab;
  }

  /**
   * Asks the host on every call instead of caching, so the result follows the host's current
   * context.
   */
  public final Context getContext() {
    return fragment.getContext();
  }

  public final String getBaiduId() {
    return baiduId;
  }

  public final String baiduId;
  public FeedParams(String tab, PageHost fragment, String baiduId) {
    this.tab = tab;
    this.fragment = fragment;
    this.baiduId = baiduId;
  }
}
