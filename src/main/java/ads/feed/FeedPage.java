package ads.feed;

import app.base.ui.page.tab.host.BasePage;

/**
 * A feed page, one per category of the category pager.
 */
public interface FeedPage extends BasePage {
}
