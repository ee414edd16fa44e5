package app.battery.state;

import android.os.BatteryManager;

import app.battery.receiver.BatteryStatusReceiver;

/**
 * Last charging state seen on the battery stream. It is active once a plug or unplug has been
 * published after it was created. The replayed value is skipped and the flag is copied at each
 * publish, since the receiver reuses and changes one object before it publishes it.
 */
public final class PstState {
    private static PstState instance;

    private volatile boolean active;
    private volatile boolean charging;

    private PstState() {
        BatteryStatusReceiver.companion.getStateProvider().observe().skip(1).subscribe(info -> {
            int status = info.getStatus();
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                active = true;
            }
        });
    }

    public static synchronized PstState getInstance() {
        if (instance == null) {
            instance = new PstState();
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCharging() {
        return charging;
    }
}
