/*
 * Describes the bottom-navigation tab with type id 500: its icon selector, title, the router path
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

public final class WeatherTab extends BaseNavTab {
    
    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }

    @Override
    public String getTitle() {
        return "天气";
    }

    @Override
    public int getType() {
        return 500;
    }

    /**
     * Returns no fragment; the page is named only by the route in getFragmentProvider.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/weather/home/fragment");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_weather_click");
    }

}
