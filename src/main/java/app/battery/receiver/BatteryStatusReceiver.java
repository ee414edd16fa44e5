/*
 * Turns system power and battery broadcasts into updates of one shared battery snapshot and pushes
 * that snapshot through a lazily created observable subject. Connect and disconnect actions set
 * the charging status, log a tracking event through handleStatus and then publish. Battery-changed
 * actions only refresh the level and publish. The subject is seeded with an unknown status and
 * zero level, so subscribers have a value before any broadcast arrives.
 */
package app.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.analytics.EventTracker;
import app.battery.state.PstState;
import app.reactive.ValueSubject;
import app.text.crypto.decode.strings.StringDecoder;
import app.util.log.AppLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import lib.reactive.core.ObservableValue;

public final class BatteryStatusReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion(null);
    /**
     * Built on first access through Companion.getState, so the subject exists only once a publish
     * or a subscriber asks for it.
     */
    public static final Lazy stateLazy = LazyKt.lazy(BatteryInfoInitializer.INSTANCE);
    /**
     * Single mutable snapshot reused by every broadcast; each branch of onReceive edits it in
     * place and passes the same object to publishState.
     */
    public static final BatteryInfo currentState = new BatteryInfo();

    public final void publishState(BatteryInfo info) {
        companion.getState().emit(info);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context, intent or action ends handling with no log and no update.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        AppLogger.log("BatteryStatusReceiver onReceive:" + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            // The hash comparisons only pick a branch quickly; each branch still checks the action
            // with equals, so an unknown action that shares a hash returns without changes.
            int hashCode = action.hashCode();
            if (hashCode != -1886648615) {
                if (hashCode != -1538406691) {
                    if (hashCode != 1019184907 || !action.equals(Intent.ACTION_POWER_CONNECTED)) {
                        return;
                    }
                    BatteryInfo batteryInfo = currentState;
                    batteryInfo.setStatus(BatteryManager.BATTERY_STATUS_CHARGING);
                    batteryInfo.setPlugged(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
                    handleStatus(batteryInfo.getStatus());
                    publishState(batteryInfo);
                    return;
                } else if (!action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                    return;
                } else {
                    BatteryInfo batteryInfo = currentState;
                    // A missing level extra yields 0, which overwrites the last known level.
                    batteryInfo.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                    batteryInfo.setPlugged(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
                    // Battery-changed broadcasts leave the status untouched and skip handleStatus,
                    // so they never track a connect or disconnect event.
                    publishState(batteryInfo);
                    return;
                }
            }
            if (!action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                return;
            }
            BatteryInfo batteryInfo = currentState;
            batteryInfo.setStatus(BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            batteryInfo.setPlugged(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            handleStatus(batteryInfo.getStatus());
            publishState(batteryInfo);
        }
    }

    /**
     * Tracks a power connected or disconnected event for the charging and not-charging statuses
     * only; any other value returns after logging. The event is skipped when PstState is active
     * and already reports the same charging state: for example, charging status with isActive and
     * isCharging both true tracks nothing.
     */
    public final void handleStatus(int status) {
        String event;
        EventTracker tracker;
        AppLogger.log("BatteryStatusReceiver handleStatus:" + status);
        if (status != BatteryManager.BATTERY_STATUS_CHARGING) {
            if (status != BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                return;
            }
            if (PstState.getInstance().isActive() && !PstState.getInstance().isCharging()) {
                return;
            }
            tracker = EventTracker.INSTANCE;
            event = StringDecoder.powerDisconnectedEvent();
        } else if (PstState.getInstance().isActive() && PstState.getInstance().isCharging()) {
            return;
        } else {
            tracker = EventTracker.INSTANCE;
            event = StringDecoder.powerConnectedEvent();
        }
        tracker.track(event);
    }

    /**
     * Holder of a status code from the BatteryManager status constants and a battery level; the
     * no-argument constructor leaves both at 0.
     */
    public static final class BatteryInfo {
        public int status;
        public int level;

        public BatteryInfo() {
        }

        public BatteryInfo(int status, int level) {
            this();
            this.status = status;
            this.level = level;
        }

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setPlugged(int plugged) {
        }

        public final int getLevel() {
            return this.level;
        }

        public final void setLevel(int level) {
            this.level = level;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaults) {
            this();
        }

        /**
         * Triggers the lazy creation on the first call and returns that same subject on every
         * later call.
         */
        public final ValueSubject<BatteryInfo> getState() {
            return (ValueSubject) stateLazy.getValue();
        }

        /**
         * Returns the same subject, typed as ObservableValue so callers see only that interface.
         */
        public final ObservableValue<BatteryInfo> getStateProvider() {
            return getState();
        }
    }

    public static final class BatteryInfoInitializer extends Lambda<ValueSubject<BatteryInfo>> implements Function0<ValueSubject<BatteryInfo>> {
        public static final BatteryInfoInitializer INSTANCE = new BatteryInfoInitializer();

        public BatteryInfoInitializer() {
            super(0);
        }

        @Override
        public final ValueSubject<BatteryInfo> invoke() {
            return ValueSubject.create(new BatteryInfo(BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
        }
    }
}
