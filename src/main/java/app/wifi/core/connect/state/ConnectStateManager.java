/*
 * Keeps one shared connection target and publishes its state changes through StateData. begin
 * records the SSID and posts a CONNECTING event. The first time for a given application context,
 * it also registers a receiver for network-state and supplicant-state broadcasts. onBroadcast
 * turns those into ERROR_AUTHENTICATING, with no SSID, or CONNECTED, with the SSID now in use;
 * consumers compare events with getTarget through ConnectStateEvent.isValid.
 */
package app.wifi.core.connect.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Follows the system's Wi-Fi broadcasts while a network is being connected: the network coming
 * up gives CONNECTED, a supplicant authentication error gives ERROR_AUTHENTICATING.
 */
public final class ConnectStateManager {
    public static final Companion Companion = new Companion();
    /**
     * Created lazily by Companion.getInstance and reused for every later call.
     */
    private static ConnectStateManager instance;

    private final StateData connectState = new StateData();
    private String target;
    /**
     * Context the receiver was registered on; it is compared by identity, so repeated begin calls
     * with the same context register only once.
     */
    private Context registeredOn;

    public StateData getConnectState() {
        return connectState;
    }

    public String getTarget() {
        return target;
    }

    /** Starts following the connection to the network named ssid. */
    public void begin(String ssid) {
        target = ssid;
        connectState.setValue(new ConnectStateEvent(ConnectState.CONNECTING, ssid));
        Context context = AppContextHolder.Companion.getContext();
        // Same context as before: the receiver is already in place, and only the target and the
        // state change.
        if (registeredOn == context) {
            return;
        }
        registeredOn = context;
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadcast(context, intent);
            }
        };
        // From Android 13 a dynamically registered receiver must state whether it is exported;
        // exported lets these system broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    void onBroadcast(Context context, Intent intent) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Only the authentication error counts; every other supplicant change ends at the
            // return below without posting.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                // A null SSID makes isValid treat the event as belonging to the current target.
                connectState.setValue(new ConnectStateEvent(ConnectState.ERROR_AUTHENTICATING, null));
            }
            return;
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Only a connected network state posts an event; connecting and disconnected states are
        // ignored.
        if (info != null && info.isConnected()) {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The system returns the SSID wrapped in double quotes; they are stripped so it
            // compares equal to the target's plain name.
            String ssid = manager.getConnectionInfo().getSSID().replace("\"", "");
            connectState.setValue(new ConnectStateEvent(ConnectState.CONNECTED, ssid));
        }
    }

    public static final class Companion {
        public ConnectStateManager getInstance() {
            if (instance == null) {
                instance = new ConnectStateManager();
            }
            return instance;
        }
    }

    /** LiveData whose observers may skip the value held when they register (sticky false). */
    public static final class StateData extends MutableLiveData<ConnectStateEvent> {
        public void observe(boolean sticky, LifecycleOwner owner, Observer<ConnectStateEvent> observer) {
            ConnectStateEvent held = getValue();
            observe(owner, event -> {
                // Compares by identity with the value held at registration: with sticky false only
                // that replayed event is dropped, and any later event passes, even one equal in
                // content.
                if (sticky || event != held) {
                    observer.onChanged(event);
                }
            });
        }
    }
}
