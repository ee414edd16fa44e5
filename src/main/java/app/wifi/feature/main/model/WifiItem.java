package app.wifi.feature.main.model;

import app.wifi.data.model.wifi.WifiInfo;

/**
 * One network row of the connecting dialog, with its connection status text.
 */
public final class WifiItem {
    private final WifiInfo wifiInfo;
    private String status;

    public WifiItem(WifiInfo wifiInfo, String status) {
        this.wifiInfo = wifiInfo;
        this.status = status;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
