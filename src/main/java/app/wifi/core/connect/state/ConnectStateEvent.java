package app.wifi.core.connect.state;

import java.util.Objects;

/**
 * One change of the connection state; valid when it concerns the network being connected (a
 * null SSID stands for that network).
 */
public final class ConnectStateEvent {
    private final ConnectState state;
    private final String ssid;

    public ConnectStateEvent(ConnectState state, String ssid) {
        this.state = state;
        this.ssid = ssid;
    }

    public ConnectState getState() {
        return state;
    }

    public boolean isValid() {
        return ssid == null || Objects.equals(ssid, ConnectStateManager.Companion.getInstance().getTarget());
    }

    @Override
    public String toString() {
        return "ConnectStateEvent(state=" + state + ", ssid=" + ssid + ")";
    }
}
