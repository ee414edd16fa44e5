/*
 * Reports one fixed analytics event name for each user action on the Wi-Fi list and its network
 * menu, each method being a single call to AnalyticsReporter.
 */
package app.wifi.feature.home.event;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Analytics events of the Wi-Fi list taps and the network menu.
 */
public final class WifiMenuEvents {
    /**
     * Shared instance; the class holds no state.
     */
    public static final WifiMenuEvents INSTANCE = new WifiMenuEvents();

    public void onConnectedWifiClick() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_connected_click");
    }

    public void onUnconnectedWifiClick() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_unconnected_click");
    }

    public void onDetailClick() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_menu_detail_click");
    }

    public void onChangePasswordClick() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_menu_change_password_click");
    }

    public void onForgetClick() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_menu_forget_click");
    }

    public void onMenuShown() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_menu_show");
    }

    public void onMenuCancelled() {
        AnalyticsReporter.INSTANCE.onEvent("wifi_menu_cancel");
    }
}
