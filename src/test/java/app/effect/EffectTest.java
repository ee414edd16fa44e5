/*
 * Covers the effect module's storage, tracking and file helpers. AppPrefs reads the new-user time
 * from MMKV, and every public no-argument TrackEvents method logs one analytics line. EffectType
 * has four values, and the wallpaper path lies in the app's external pictures directory. setUp
 * initialises MMKV and AppContextHolder before any helper is used.
 */
package app.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import app.analytics.core.report.AnalyticsReporter;
import app.base.core.common.util.device.AppContextHolder;
import app.effect.track.AppPrefs;
import app.effect.track.TrackEvents;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        MMKV.initialize(context);
        AppContextHolder.Companion.init(context);
    }

    @Test
    public void newUserTimeIsZeroUntilWritten() {
        // The time reads 0 while the key is unset; after the key is written directly into MMKV, a
        // new AppPrefs returns that value.
        assertEquals(0L, AppPrefs.Companion.getInstance().getNewUserTime());
        MMKV.defaultMMKV().encode("app:new:user", 1234L);
        assertEquals(1234L, new AppPrefs().getNewUserTime());
    }

    @Test
    public void everyTrackEventReachesTheRecorder() throws Exception {
        ShadowLog.clear();
        int calls = 0;
        // Each public no-argument method is invoked on the static instance, and the expected count
        // follows their number.
        for (Method m : TrackEvents.class.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 0) {
                m.invoke(TrackEvents.instance);
                calls++;
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AnalyticsReporter.TAG);
        assertEquals(87, calls);
        assertEquals(calls, logs.size());
        // Every logged event name begins with Z_.
        assertTrue(logs.stream().allMatch(l -> l.msg.startsWith("Z_")));
    }

    @Test
    public void labelsAndWallpaperPath() {
        assertEquals("漫画脸", EffectType.CARTOON.getLabel());
        assertEquals(4, EffectType.values().length);
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The path is wallpaper.mp4 under the app-specific external pictures directory.
        assertEquals(new File(pictures, "wallpaper.mp4").getAbsolutePath(),
                WallpaperFiles.instance.getWallpaperPath());
    }
}
