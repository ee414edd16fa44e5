/*
 * Immutable pair of a channel or tab name and its page host, used as the context of the
 * lock-screen and inner-news component builders.
 */
package ads.feed;

import app.base.ui.page.tab.host.PageHost;

public final class FeedTab {
  public final PageHost fragment;
  public final String tab;
  public FeedTab(String tab, PageHost fragment) {
    this.tab = tab;
    this.fragment = fragment;
  }

  public final String getTab() {
    return tab;
  }

  public final PageHost getFragment() {
    return fragment;
  }
}
