/*
 * Describes one bottom-navigation tab: a fixed icon selector, a title, type id 601, a router path
 * for its page, and an analytics event sent on each click.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;

public final class CalendarTab extends BaseNavTab {

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_calendar;
    }

    @Override
    public String getTitle() {
        return "运势";
    }

    @Override
    public int getType() {
        return 601;
    }

    /**
     * Returns no fragment; the page for this tab is named only by the router path in
     * getFragmentProvider.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/calendar/constellation/fragment");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_calendar_lucky_click");
    }

}
