/*
 * Checks that AppPreferences writes each value into the default MMKV under fixed keys, so a new
 * instance and direct MMKV reads see the same data. It also checks that each public no-argument
 * method of EventTracker logs exactly one analytics line.
 */
package app.client.main.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import app.analytics.core.report.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Before
    public void setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void valuesAreStoredUnderTheirKeysAndOutliveANewInstance() {
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        assertEquals("", prefs.getTotalConfig());
        prefs.setHasAccount(true);
        prefs.setLotteryNum(3);
        prefs.setPhraseNum(7);
        prefs.setTotalConfig("total");
        prefs.setDayConfig("day");

        // A new instance reads back what the shared instance wrote, because both use the same MMKV
        // store.
        AppPreferences fresh = new AppPreferences();
        assertEquals("total", fresh.getTotalConfig());
        assertEquals("day", fresh.getDayConfig());
        MMKV kv = MMKV.defaultMMKV();
        // These keys are read straight from MMKV, which pins down the key names the preferences
        // use.
        assertTrue(kv.decodeBool("app:has:account", false));
        assertEquals(3, kv.decodeInt("app:step:lottery:num", 0));
        assertEquals(7, kv.decodeInt("app:step:phrase:num", 0));
    }

    @Test
    public void everyEventReachesTheRecorder() throws Exception {
        ShadowLog.clear();
        int calls = 0;
        // Reflection calls every public no-argument method on the Kotlin object, so adding or
        // removing such a method changes the count checked below.
        for (Method m : EventTracker.class.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 0) {
                m.invoke(EventTracker.INSTANCE);
                calls++;
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AnalyticsReporter.TAG);
        assertEquals(56, calls);
        // One log line per call means each event method records exactly once.
        assertEquals(calls, logs.size());
        // At least one of the lines is the lottery draw event.
        assertTrue(logs.stream().anyMatch(l -> l.msg.startsWith("lottery_draw ")));
    }
}
