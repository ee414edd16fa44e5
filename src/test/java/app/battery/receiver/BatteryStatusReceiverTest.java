/*
 * Sends power and battery broadcasts to the application, then reads back the receiver's state and
 * the analytics lines logged under AnalyticsReporter's tag. A repeated plug broadcast must not log
 * a second event; only a change of plug state does. The state always holds the latest status and
 * level.
 */
package app.battery.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.analytics.core.report.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private void send(String action, int level) {
        // Idling the main looper delivers the broadcast before the next step.
        app.sendBroadcast(new Intent(action).putExtra("level", level));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long events(String name) {
        // Only messages that start with the event name followed by a space count, so a name that
        // is a prefix of a longer one does not match.
        return ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream().filter(l -> l.msg.startsWith(name + " ")).count();
    }

    @Test
    public void plugStatesAreTrackedOnceAndTheStreamHoldsTheLatest() {
        // The Application has registered the receiver.
        ShadowLog.clear();

        send(Intent.ACTION_POWER_CONNECTED, 0);
        // The repeated connect changes nothing and logs no event.
        send(Intent.ACTION_POWER_CONNECTED, 0);
        send(Intent.ACTION_BATTERY_CHANGED, 57);
        BatteryStatusReceiver.BatteryInfo info = BatteryStatusReceiver.companion.getStateProvider().getValue();
        // Connected reads as status 2 and disconnected as 4; the level comes from the level extra
        // of the battery-changed broadcast.
        assertEquals(2, info.getStatus());
        assertEquals(57, info.getLevel());
        assertEquals(1, events("powerConnectedEvent"));

        send(Intent.ACTION_POWER_DISCONNECTED, 0);
        send(Intent.ACTION_POWER_DISCONNECTED, 0);
        assertEquals(4, BatteryStatusReceiver.companion.getState().getValue().getStatus());
        assertEquals(1, events("powerDisconnectedEvent"));
        // Changing back to connected logs a second connect event.
        send(Intent.ACTION_POWER_CONNECTED, 0);
        assertEquals(2, events("powerConnectedEvent"));
    }
}
