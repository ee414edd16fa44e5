/*
 * Robolectric tests for the Wi-Fi list fragment. They cover its recycler rows, status changes
 * driven by broadcasts, pull-to-refresh, menu dialogs and toolbar navigation. Each test starts
 * from open(), which passes two scan results to host(), marks one as connected, and then reads the
 * MultiTypeAdapter's items to check what the list holds. The helpers list(), items() and tap()
 * look up the fragment's current view, so they only work once that view exists. A status change is
 * made by flipping the shadowed permission, Wi-Fi or location state, sending the matching
 * broadcast and calling idle(600) before asserting.
 */
package com.vellafen.module.wifi.ui.wifiList;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import com.vellafen.vest.blue13wifi.ui.HomeFragment;

import org.robolectric.Robolectric;

import app.core.data.wifi.model.WifiListType;
import app.ui.databinding.items.RecyclerListBinding;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import app.core.module.wifi.R;
import app.wifi.data.model.wifi.WifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {
    private FragmentActivity activity;
    /**
     * Set by open() for each test. The home-to-detail test reassigns it to the list found in
     * MainActivity, so the helpers read that list instead.
     */
    private WifiListFragment fragment;

    @Before
    public void open() {
        // Home has the stronger signal (-40 against -70) and is the connected network. The first
        // test expects it as row 0, ahead of Cafe.
        activity = host(result("Cafe", "[ESS]", -70), result("Home", "[WPA2-PSK-CCMP][ESS]", -40));
        connectedTo("Home");
        fragment = new WifiListFragment();
        // commitNow attaches the fragment synchronously, so its view exists before idle(600) runs
        // pending work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(600);
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.wifi_list_recycler);
    }

    private List<Object> items() {
        // Each item is either a WifiInfo network row or a WifiListType status marker, and the
        // tests assert both kinds.
        return ((MultiTypeAdapter) list().getAdapter()).getItems();
    }

    /**
     * A viewId of 0 clicks the whole row; any other value clicks the child with that id.
     * findViewHolderForAdapterPosition gives null for a position that has not been laid out, so
     * tapping such a row throws a NullPointerException.
     */
    private void tap(int position, int viewId) {
        View row = list().findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs the work the click queued, so dialogs or requests can be asserted right after.
        idle(0);
    }

    @Test
    public void showsNetworksAndRebuildsOnStatusAndScan() {
        assertEquals("Home", ((WifiInfo) items().get(0)).getSsid());
        assertTrue(((WifiInfo) items().get(0)).isConnected());
        assertEquals("Cafe", ((WifiInfo) items().get(1)).getSsid());

        // With fine location denied and Wi-Fi off, the list holds only the two status markers,
        // permission before Wi-Fi, and no networks.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifi().setWifiEnabled(false);
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle(600);
        assertEquals(Arrays.asList(WifiListType.TYPE_LOCATION_PERMISSION, WifiListType.TYPE_WIFI_DISABLE), items());

        // Granting the permission but turning location off swaps the first marker to the
        // location-off row. The Wi-Fi-off marker stays because Wi-Fi is still disabled.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(600);
        assertEquals(Arrays.asList(WifiListType.TYPE_LOCATION_DISABLE, WifiListType.TYPE_WIFI_DISABLE), items());
    }

    @Test
    public void eachReturnRescans() {
        // The new results are set before the pause and resume cycle. Finding Office first
        // therefore shows that the resume read the scan results again.
        shadowOf(wifi()).setScanResults(Arrays.asList(result("Office", "[ESS]", -50)));
        controller.pause().resume();
        idle(600);
        assertEquals("Office", ((WifiInfo) items().get(0)).getSsid());
    }

    @Test
    public void tapConnectsAndMoreOpensMenu() {
        // Row 1 is Cafe, the open network that is not connected, and tapping it shows the
        // connecting dialog. The more icon on row 0 opens the menu dialog.
        tap(1, 0);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ConnectingDialog"));
        tap(0, R.id.item_wifi_info_more_iv);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WifiMenuDialogFragment"));
    }

    @Test
    public void statusRowsFixTheStatus() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifi().setWifiEnabled(false);
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle(600);
        // Row 0 is the permission marker, and its tap asks the host activity for
        // ACCESS_FINE_LOCATION.
        tap(0, 0);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Row 1, the Wi-Fi-off marker, switches Wi-Fi on.
        tap(1, 0);
        assertTrue(wifi().isWifiEnabled());

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(600);
        // Once the permission is granted and location is off, row 0 is the location-off marker,
        // and its tap opens the system location settings.
        tap(0, 0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void pullToRefreshRescansAndLoadsTheAd() throws Exception {
        SwipeRefreshLayout refresh = fragment.requireView().findViewById(R.id.wifi_list_refresh);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection and onRefresh is called as a pull would. setRefreshing(true) first
        // sets the spinner state that the fragment must clear.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        shadowOf(wifi()).setScanResults(Arrays.asList(result("Office", "[ESS]", -50)));
        // Clearing the log means index 0 of the view model's log entries belongs to this refresh.
        ShadowLog.clear();
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle(600);
        assertFalse(refresh.isRefreshing());
        assertEquals("Office", ((WifiInfo) items().get(0)).getSsid());
        assertTrue(ShadowLog.getLogsForTag("WifiListViewModel").get(0).msg.startsWith("loadAd: wifi_list"));
    }

    /**
     * Clicks each ImageButton child of the toolbar, which is how the navigation icon is reached.
     */
    private void tapBackArrow(View page) {
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(0);
    }

    @Test
    public void fromHomeSwitchToANetworksDetailAndBackToTheList() {
        // Reaches the list the way a user does. The home screen's switch button opens it under its
        // route tag, and reassigning fragment points the helpers at it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        HomeFragment home = (HomeFragment) fm.findFragmentById(cn.lfandroidhhj.gmctsalloy.R.id.main_container);
        ((RecyclerListBinding) home.getMBinding()).switchBtn.performClick();
        idle(600);
        fragment = (WifiListFragment) fm.findFragmentByTag("/wi/fragment/wifi_list");
        assertEquals("Home", ((WifiInfo) items().get(0)).getSsid());

        // The menu's fifth child (index 4) opens the detail page for row 0's network, found by its
        // route tag once idle(0) has run.
        tap(0, R.id.item_wifi_info_more_iv);
        ((RecyclerView) ((DialogFragment) fm.findFragmentByTag("WifiMenuDialogFragment")).requireView()
                .findViewById(com.app.module.wifi.R.id.menu_recycler)).getChildAt(4).performClick();
        idle(0);
        Fragment detail = fm.findFragmentByTag("/wi/fragment/detail");
        assertEquals("Home", ((TextView) detail.requireView().findViewById(R.id.wifi_detail_name_tv)).getText().toString());
        // The back arrow pops the detail page, and the list underneath must be resumed again.
        tapBackArrow(detail.requireView());
        assertNull(fm.findFragmentByTag("/wi/fragment/detail"));
        assertTrue(fragment.isResumed());
    }

    @Test
    public void toolbarBackClosesTheScreen() {
        // When the list is hosted directly in the activity, the back arrow finishes that activity.
        tapBackArrow(fragment.requireView());
        assertTrue(activity.isFinishing());
    }
}
