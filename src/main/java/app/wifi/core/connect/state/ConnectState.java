package app.wifi.core.connect.state;

/**
 * Connection states of the network being connected.
 */
public enum ConnectState {
    CONNECTING,
    CONNECTED,
    ERROR_AUTHENTICATING
}
