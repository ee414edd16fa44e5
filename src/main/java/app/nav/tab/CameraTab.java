/*
 * Describes a bottom-navigation tab with type id 700 that routes to the camera home path and logs
 * a click event, but reports itself as disabled.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.common.core.router.fragment.RouteFragmentProvider;
import javax.inject.Provider;
import app.base.ui.nav.tab.BaseNavTab;

public final class CameraTab extends BaseNavTab {

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_camera;
    }


    @Override
    public String getTitle() {
        return "修图";
    }

    @Override
    public int getType() {
        return 700;
    }

    /**
     * No fragment is built here; the page is named only by the route below.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return new RouteFragmentProvider("/magic/camera/home");
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_camera_click");
    }

    /**
     * Returns false unconditionally, with no TabConfig lookup as some other tabs do.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

}
