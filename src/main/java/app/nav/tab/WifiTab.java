/*
 * Describes the wifi tab with type id 101. It has the same icon, title and click event as the type
 * 100 tab but a different router path. It has no isEnabled override, so availability comes from
 * BaseNavTab.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;

public final class WifiTab extends BaseNavTab {

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }

    @Override
    public String getTitle() {
        return "wifi";
    }

    @Override
    public int getType() {
        return 101;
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
        return new RouteFragmentProvider("/v_wi/fragment/home_red_envelope");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_home_click");
    }

}
