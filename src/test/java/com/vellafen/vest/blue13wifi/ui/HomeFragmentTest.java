/*
 * Robolectric tests for the home fragment inside MainActivity. They check its header child
 * fragment, the item counts of its recyclers, its rebuild after a detach and attach, and the
 * navigation started by a menu row and the switch button. The fields build a fresh activity for
 * each test instance and keep the binding of the first view. That lets the detach test check that
 * the old recyclers drop their adapters. tapEntry is public and static, so other tests can open a
 * menu route by clicking its row.
 */
package com.vellafen.vest.blue13wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.module.common.entity.HomeMenu;
import com.module.feature.wifi.main.HomeHeaderFragment;
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.databinding.items.RecyclerListBinding;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Tag under which the Wi-Fi list fragment is added to the activity's fragment manager.
     */
    private static final String LIST = "/wi/fragment/wifi_list";

    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own started activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FragmentManager fm = activity.getSupportFragmentManager();
    private final HomeFragment home = (HomeFragment) fm.findFragmentById(R.id.main_container);
    /**
     * Binding of the first view. After a detach and attach the fragment holds a new binding, while
     * this one stays tied to the old views.
     */
    private final RecyclerListBinding binding = (RecyclerListBinding) home.getMBinding();

    /** Taps the home menu entry of the route, as a user would. */
    public static void tapEntry(MainActivity activity, String route) {
        // Compares the route with each HomeMenu in the adapter and clicks every matching row. An
        // unknown route clicks nothing, and a match without a laid-out holder throws a
        // NullPointerException.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        List<?> items = home.getHomeAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (route.equals(((HomeMenu) items.get(i)).getRoute())) {
                ((RecyclerListBinding) home.getMBinding()).homeRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // Runs the work the click queued, so the caller can assert on the route's fragment.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsHeaderMenusAdAndJumpRows() {
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.header_layout) instanceof HomeHeaderFragment);
        // Expects five menu rows, two business rows and one jump row.
        assertEquals(5, binding.homeRecycler.getAdapter().getItemCount());
        assertEquals(2, binding.bizRecycler.getAdapter().getItemCount());
        assertEquals(1, binding.jumpRecycler.getAdapter().getItemCount());
        // Each of the two ad views is expected to show its fixed title text.
        assertEquals("推荐功能", ((TextView) binding.adRecycler.findViewById(R.id.ad_item_title_tv)).getText().toString());
        assertEquals("Placeholder ad", ((TextView) binding.adRecycler.findViewById(R.id.ad_title_tv)).getText().toString());
    }

    @Test
    public void aRebuiltViewShowsTheRowsAndTheOldListsLetGoOfTheAdapters() {
        // Detaching destroys the view, and the old recyclers must then hold no adapter.
        fm.beginTransaction().detach(home).commitNow();
        assertNull(binding.homeRecycler.getAdapter());
        assertNull(binding.adRecycler.getAdapter());
        // Reattaching inflates a new binding, which must again be filled with the same row counts.
        fm.beginTransaction().attach(home).commitNow();
        RecyclerListBinding rebuilt = (RecyclerListBinding) home.getMBinding();
        assertEquals(5, rebuilt.homeRecycler.getAdapter().getItemCount());
        assertEquals(1, rebuilt.jumpRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aMenuTapOpensItsRouteAndRefreshesTheItemAndTheSwitchAsksForTheList() {
        // The first menu row opens the list route and clears that item's tip.
        binding.homeRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag(LIST) instanceof WifiListFragment);
        assertNull(((HomeMenu) home.getHomeAdapter().getItems().get(0)).getTip());

        binding.switchBtn.performClick();
        ShadowLooper.idleMainLooper();
        // The menu tap added one back stack entry and the switch adds a second. The switch also
        // logs home_switch_click under Analytics.
        assertEquals(2, fm.getBackStackEntryCount());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("home_switch_click")));
    }
}
