package app.nav.tab;

import androidx.fragment.app.Fragment;

import cn.lfandroidhhj.gmctsalloy.R;
import app.common.core.helper.EventTracker;
import app.base.ui.nav.tab.BaseNavTab;

/**
 * Base of the video tab: title, icon and click event; the subclass decides the page, and the tab
 * shows only while it gives one.
 */
public abstract class BaseVideoTab extends BaseNavTab {

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_video;
    }

    @Override
    public String getTitle() {
        return "视频";
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return getFragmentProvider() != null;
    }

    @Override
    public void onTabClick() {
        EventTracker.INSTANCE.onEvent("nav_video_click");
    }
}
