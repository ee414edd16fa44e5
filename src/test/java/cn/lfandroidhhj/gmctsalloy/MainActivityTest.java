/*
 * Checks the main activity's bottom navigation: it starts on the wifi home page, and showTabs
 * rebuilds the tabs from a JSON list of entries with a type t and an optional v. titles() joins
 * the menu titles, each followed by a semicolon, and page() reads the fragment in the main
 * container. Each step is therefore checked as a string and as a page class.
 */
package cn.lfandroidhhj.gmctsalloy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellafen.vest.blue13wifi.ui.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.tab.model.DefaultTab;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * An empty page registered under a route so the selected tab has something to show.
     */
    public static class PageFragment extends Fragment {
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final BottomNavigationView nav = activity.findViewById(R.id.main_nav);

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private String titles() {
        StringBuilder titles = new StringBuilder();
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).getTitle()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void startsOnWifiHomeAndATapShowsThatTabsPage() {
        assertTrue(page() instanceof HomeFragment);
        assertEquals("wifi;", titles()); // the shipped camera tab is never enabled

        String path = "/v_cl/fragment/home";
        // Registers PageFragment as the fragment route for path, which the tab selected below
        // resolves to.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.FRAGMENT, PageFragment.class, path, "v_cl", -1, Integer.MIN_VALUE)));
        // Of the three types, 100 and 300 become tabs and 700 gives none.
        activity.showTabs(DefaultTab.companion.fromJson("{\"data\":[{\"t\":100},{\"t\":300},{\"t\":700}]}"));
        assertEquals("wifi;清理;", titles());
        nav.setSelectedItemId(1);
        assertTrue(page() instanceof PageFragment);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("nav_clean_click")));
    }

    @Test
    public void tabStatesHideTabsAndARouteWithoutPageShowsNone() {
        activity.showTabs(DefaultTab.companion.fromJson(
                "{\"data\":[{\"t\":100,\"v\":9},{\"t\":300,\"v\":4},{\"t\":601}]}"));
        assertEquals("运势;", titles());
        assertNull(page()); // no page is registered under the calendar route
        // Above, t 100 with v 9 and t 300 with v 4 were both hidden and only 601 showed; with the
        // v values swapped, both show and 601 is gone.
        activity.showTabs(DefaultTab.companion.fromJson("{\"data\":[{\"t\":100,\"v\":4},{\"t\":300,\"v\":9}]}"));
        assertEquals("wifi;清理;", titles());
    }
}
