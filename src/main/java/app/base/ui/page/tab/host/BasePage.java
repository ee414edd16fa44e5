package app.base.ui.page.tab.host;

import androidx.fragment.app.Fragment;

/**
 * A page of a tab host, shown through its fragment.
 */
public interface BasePage {
    Fragment getFragment();
}
