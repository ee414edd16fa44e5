/*
 * Immutable snapshot of three checks, each fixed at construction and read through its getter.
 * WifiListViewModel.updateWifiList turns the false ones into status rows, so a new snapshot must
 * be built whenever any check changes.
 */
package app.core.data.wifi.model;

/**
 * What the Wi-Fi scan needs: Wi-Fi on, location on and the location permission granted.
 */
public final class WifiStatus {
    private final boolean wifiEnabled;
    private final boolean locationEnabled;
    private final boolean locationPermission;

    public WifiStatus(boolean wifiEnabled, boolean locationEnabled, boolean locationPermission) {
        this.wifiEnabled = wifiEnabled;
        this.locationEnabled = locationEnabled;
        this.locationPermission = locationPermission;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isLocationPermission() {
        return locationPermission;
    }
}
