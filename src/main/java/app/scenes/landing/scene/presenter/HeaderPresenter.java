package app.scenes.landing.scene.presenter;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.feed.ActivityFeedOpener;
import ads.feed.FeedsBuilder;
import app.base.ui.page.tab.host.PageHosts;
import app.landing.ui.header.CleanHeaderFragment;
import app.landing.ui.header.DefaultHeaderFragment;
import app.landing.ui.header.SpeedHeaderFragment;
import app.scenes.landing.model.HeaderType;

/** Puts the header and the content of a HeaderType into the landing screen's containers. */
public class HeaderPresenter {

    public void showHeader(FragmentActivity activity, FrameLayout container, HeaderType type) {
        Fragment header;
        switch (type) {
            case CLEAN:
                header = new CleanHeaderFragment();
                break;
            case SPEED:
                header = new SpeedHeaderFragment();
                break;
            default:
                header = new DefaultHeaderFragment();
        }
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), header).commit();
    }

    /** The content of each type is the card feed page (no channel), tagged with the type's name. */
    public void showContent(FragmentActivity activity, FrameLayout container, HeaderType type) {
        Fragment feed = new FeedsBuilder(activity, new ActivityFeedOpener(PageHosts.from(activity))).build().getFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), feed, type.name()).commit();
    }
}
