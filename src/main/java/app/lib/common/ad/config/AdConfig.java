package app.lib.common.ad.config;

/**
 * Ad slot ids of the screens.
 */
public final class AdConfig {
    public static String getWifiListAdId() {
        return "wifi_list";
    }
}
