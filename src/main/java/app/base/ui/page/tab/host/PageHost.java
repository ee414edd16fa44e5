package app.base.ui.page.tab.host;

import app.base.ui.ActivityProvider;

/**
 * The host of a tab page.
 */
public interface PageHost extends ActivityProvider {
}
