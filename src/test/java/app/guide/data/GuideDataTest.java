/*
 * Checks GuideStore's persistence in MMKV and the analytics lines GuideTracker logs. Times written
 * through the shared store instance are read back by fresh instances. The six tracker calls must
 * log their events in call order, with their parameters.
 */
package app.guide.data;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.analytics.core.report.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class GuideDataTest {
    @Test
    public void storeKeepsTheGuideTimes() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        GuideStore store = GuideStore.Companion.getInstance();
        // A guide time that was never written reads 0.
        assertEquals(0L, store.getFirstGuideTime());
        store.setFirstGuideTime(11L);
        store.setFontGuideTime(22L);
        // Fresh instances see the values written through the shared one, because all of them use
        // the same MMKV store.
        assertEquals(11L, new GuideStore().getFirstGuideTime());
        assertEquals(22L, new GuideStore().getFontGuideTime());
    }

    @Test
    public void trackerSendsItsSixEvents() {
        GuideTracker t = GuideTracker.INSTANCE;
        t.trackSearchBoxClick("wifi");
        t.trackShadeSizeClick();
        t.trackShadeButtonClick();
        t.trackShadePageShow();
        t.trackPopSizeClick("1.3");
        t.trackShadeBlankClick();
        // Each message is the event name followed by its parameter map; calls that take an
        // argument put it under the key what.
        assertEquals(List.of("search_box_search_click {what=wifi}", "shade_size_click {}", "shade_button_click {}",
                        "shade_page_show {}", "pop_size_click {what=1.3}", "shade_blank_click {}"),
                ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream().map(l -> l.msg).collect(Collectors.toList()));
    }
}
