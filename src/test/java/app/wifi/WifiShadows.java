/*
 * Static helpers for Wi-Fi tests, all acting on the Robolectric application and its shadowed
 * WifiManager. host prepares AppContextHolder, the location permission, location and Wi-Fi state
 * and the scan list, then builds the host activity and stores its controller. result builds scan
 * entries to pass to host, and connectedTo sets the connection the manager reports. broadcast and
 * idle send intents and advance the main looper, so receivers and delayed work run.
 */
package app.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.appcompat.R;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

import app.base.core.common.util.device.AppContextHolder;

/** Test rig: a Wi-Fi radio (ShadowWifiManager) with Wi-Fi, location and its permission on, and a host activity. */
public final class WifiShadows {
    /**
     * Overwritten on each host call, so tests can drive the lifecycle of the most recently built
     * activity.
     */
    public static ActivityController<FragmentActivity> controller;

    public static Application app() {
        return (Application) org.robolectric.RuntimeEnvironment.getApplication();
    }

    public static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    public static FragmentActivity host(ScanResult... results) {
        AppContextHolder.Companion.init(app());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        wifi().setWifiEnabled(true);
        // The varargs become the scan list; calling host with no results leaves it empty.
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
        controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup because AppCompat widgets in the activity need an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    public static ScanResult result(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The last BSSID digits are the SSID length: "home" gives 02:00:00:00:00:04, and SSIDs of
        // equal length share a BSSID.
        result.BSSID = "02:00:00:00:00:0" + ssid.length();
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    public static void connectedTo(String ssid) {
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    public static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        // Idling for zero time runs the tasks already due, so receivers have handled the intent
        // before this returns.
        idle(0);
    }

    public static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs every task that comes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
