/*
 * Describes the cleaning tab, type id 300. Besides its icon, title, route and click event, it sets
 * the clean source when its fragment is requested and asks TabConfig whether it may show.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.feature.clean.manager.CleanManager;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;
import app.base.ui.nav.tab.config.TabConfig;
import kotlin.collections.CollectionsKt;

public final class CleanTab extends BaseNavTab {

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override
    public String getTitle() {
        return "清理";
    }

    @Override
    public int getType() {
        return 300;
    }

    /**
     * Used for its side effect: each call sets the clean source, then returns null.
     */
    @Override
    public Fragment getFragment() {
        onCleanTabOpened();
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/v_cl/fragment/home");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_clean_click");
    }

    public final void onCleanTabOpened() {
        CleanManager.getInstance().setSource(2);
    }

    /**
     * State comes from TabConfig by type 300; for example, state 6 disables the tab and state 3
     * leaves it enabled.
     */
    @Override
    public boolean isEnabled() {
        int state = TabConfig.getInstance().getState(getType());
        // the tab is disabled while the configured state is one of these
        return !CollectionsKt.listOf(new Integer[]{4, 5, 6, 7, 8})
                .contains(state);
    }
}
