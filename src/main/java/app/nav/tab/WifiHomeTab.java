/*
 * Describes the wifi home tab, type id 100. It shares its icon, title and click event with the
 * type 101 tab, but it routes to a different home path and hides itself for certain TabConfig
 * states.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;
import app.base.ui.nav.tab.config.TabConfig;
import kotlin.collections.CollectionsKt;

public final class WifiHomeTab extends BaseNavTab {

    /**
     * State comes from TabConfig by type 100; for example, state 12 is in the list and disables
     * the tab, while state 10 leaves it enabled.
     */
    @Override
    public boolean isEnabled() {
        int state = TabConfig.getInstance()
                .getState(getType());
        // the tab is disabled while the configured state is one of these
        return !CollectionsKt.listOf(new Integer[]{9, 12, 14})
                .contains(state);
    }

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
        return 100;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/v_wi/fragment/home");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_home_click");
    }

}
