package app.wifi.feature.main.model;

import androidx.databinding.ObservableField;

import app.wifi.data.model.wifi.WifiInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Binding state of the connecting dialog: the network being connected.
 */
public final class WifiInfoState {
    private final ObservableField<WifiInfo> wifiInfoField;

    public WifiInfoState(WifiInfo wifiInfo) {
        wifiInfoField = new ObservableField<>(wifiInfo);
    }

    /** The form Kotlin callers use for the default argument: mask bit 1 means no wifiInfo. */
    public WifiInfoState(WifiInfo wifiInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : wifiInfo);
    }

    public ObservableField<WifiInfo> getWifiInfoField() {
        return wifiInfoField;
    }
}
