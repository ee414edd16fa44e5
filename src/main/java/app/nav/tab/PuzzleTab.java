/*
 * Describes the bottom-navigation tab with type id 400: its icon selector, title, the router path
 * of its page and the click event it logs. isEnabled is not overridden, so availability comes from
 * BaseNavTab.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;

public final class PuzzleTab extends BaseNavTab {
    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_puzzle;
    }

    @Override
    public String getTitle() {
        return "拼图";
    }

    @Override
    public int getType() {
        return 400;
    }

    /**
     * Returns no fragment; the page is named only by the route below.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/fmPlay/gamefm");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_photo_click");
    }
}
