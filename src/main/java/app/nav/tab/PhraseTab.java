/*
 * Describes the bottom-navigation tab with type id 201: a fixed icon selector and title, a router
 * path for its page, and an analytics event logged on each click.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;

public final class PhraseTab extends BaseNavTab {

    @Override
    public int getType() {
        return 201;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_phrase;
    }

    @Override
    public String getTitle() {
        return "成语";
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
        return new RouteFragmentProvider("/phrase/new");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_phrase_click");
    }
}
