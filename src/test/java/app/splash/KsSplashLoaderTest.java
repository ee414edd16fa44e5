/*
 * Robolectric tests that call KsSplashLoader.loadSplashAd and judge the result by two signals:
 * whether an activity start is recorded on the host, and how many analytics lines appear under
 * AnalyticsReporter.TAG. Each load idles the main looper afterwards, so queued callbacks have run
 * before anything is asserted. The first test follows a filled ad through the splash screen to its
 * finish; the second covers empty and null ids.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qq.hbf.byl.SplashAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.analytics.core.report.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class KsSplashLoaderTest {
    private Activity host;

    @Before
    public void setUp() {
        // The host is used only to read started activities through its shadow; clearing ShadowLog
        // makes each test's event counts start at zero.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
    }

    private void load(String code, String appId) {
        new KsSplashLoader().loadSplashAd(code, appId, "key");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The trailing space after the name keeps one event name from matching a longer name that
     * starts with it.
     */
    private long events(String name) {
        // Only the configured source (asset ad/sources.json: kuaishou, code 1) is reported.
        return ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream()
                .filter(l -> l.msg.startsWith(name + " ") && l.msg.contains("kuaishou_splash")).count();
    }

    @Test
    public void loadedAdOpensTheSplashScreenWhichShowsItAndFinishes() {
        load("1", "1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, events("dnwx_loaded_ad"));
        assertEquals(1, events("reportSuccess"));

        // The first ad is not shown yet: no fill.
        load("1", "1");
        // No second SplashAdActivity start is recorded, and the fail event is counted once.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(1, events("dnwx_load_fail"));

        // Building SplashAdActivity from the captured intent shows the stored ad, which logs
        // dnwx_ad and dnwx_self_ad once each.
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, started).setup();
        assertEquals(1, events("dnwx_ad"));
        assertEquals(1, events("dnwx_self_ad"));
        // Advancing the clock by three seconds runs the delayed close: the activity is finishing
        // and the static splashAd is cleared to null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        assertNull(KsSplashLoader.splashAd);
    }

    @Test
    public void sdkErrorReportsFailAndMissingIdsOnlyLog() {
        // An empty app id counts as an SDK failure; the null code and null app id calls add no
        // activity start, and the tag holds only 2 lines after all three calls.
        load("1", "");
        assertEquals(1, events("dnwx_load_fail"));
        load(null, "1");
        load("1", null);
        assertEquals(2, ShadowLog.getLogsForTag(AnalyticsReporter.TAG).size());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
