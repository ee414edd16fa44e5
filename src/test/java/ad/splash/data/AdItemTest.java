/*
 * Robolectric tests for an ad item's life: parsing from JSON or a map, registering with the ad
 * manager, moving through its status codes, and reporting loads, errors, shows and clicks. Each
 * test clears ShadowLog first and then counts or scans log lines under the SDK, manager and
 * analytics tags, since these are what the shown assertions inspect. The item helper parses one
 * fixed JSON record with id 7, so the manager lookups and log texts in several tests expect that
 * id.
 */
package ad.splash.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.splash.base.config.dispatch.AdDispatcher;
import app.analytics.core.report.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class AdItemTest {
    /**
     * Its id 7 is the id that getItem and the id=7 log lines expect.
     */
    private static final String JSON = "{\"id\":\"7\",\"status\":\"1\",\"sid\":\"s7\",\"agent\":\"kuaishou\","
            + "\"type\":\"splash\",\"code\":\"1\",\"openType\":\"splash\",\"positionName\":\"home\"}";

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    /**
     * Counts this tag's log lines whose message starts with the given prefix, so a test can assert
     * that something was logged exactly once.
     */
    private static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    /**
     * Walks the whole tag log and keeps the last message starting with "event ", returning null if
     * no such line was logged.
     */
    private static String lastEvent() {
        String last = null;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(ADNative.TAG)) {
            last = l.msg.startsWith("event ") ? l.msg : last;
        }
        return last;
    }

    private static AdItem item() {
        AdItem item = new AdItem();
        // A record holding only a sid is rejected; the same item then accepts the full record, so
        // a failed parse leaves it reusable.
        assertFalse(item.loadJson("{\"sid\":\"x\"}"));
        assertTrue(item.loadJson(JSON));
        return item;
    }

    @Test
    public void statusMovesThroughItsCodesAndReachesTheSdk() {
        AdItem item = item();
        item.register();
        assertSame(item, ADManager.getInstance().getItem(7));
        item.onLoadSucceeded();
        assertEquals(AdItem.STATUS_PREPARED, item.getStatus());
        assertEquals("3", item.getExtra("status"));
        // Both the SDK and the manager logs carry the same numeric code as the status extra, each
        // logged once per change.
        assertEquals(1, logs(ADNative.TAG, "status id=7 status=3"));
        assertEquals(1, logs(ADManager.TAG, "onStatusChanged id=7 status=3"));
        item.markReady();
        assertEquals(AdItem.STATUS_READY, item.getStatus());
        item.destroy();
        assertEquals(AdItem.STATUS_CACHED, item.getStatus());
        // destroy both sets the cached status and removes the item from the manager's lookup.
        assertNull(ADManager.getInstance().getItem(7));
        boolean[] closed = {false};
        // The callback is set before closeAd so the close path can be checked to call it.
        item.closeCallback = () -> closed[0] = true;
        item.closeAd();
        item.markClosed();
        assertTrue(closed[0]);
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        // Only one log line for the final status, even after both closeAd and markClosed.
        assertEquals(1, logs(ADNative.TAG, "status id=7 status=8"));
    }

    @Test
    public void loadOutcomesReportTheirStagesAndReachTheListener() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "3");
        map.put("status", "1");
        map.put("agent", "kuaishou");
        map.put("type", "splash");
        AdItem failed = new AdItem(map);
        List<String> heard = new ArrayList<>();
        failed.setListener(new AdItem.Listener() {
            @Override
            public void onData(NativeData data) {
                heard.add("data");
            }

            @Override
            public void onEvent(String errCode, String errMsg) {
                heard.add(errCode);
            }
        });
        // An error leaves the item waiting, and its reported code joins agent, type and error code
        // with underscores.
        failed.onError("204", "no fill");
        assertEquals(AdItem.STATUS_WAITING, failed.getStatus());
        assertTrue(lastEvent().contains("\"err\":\"kuaishou_splash_204\""));
        assertEquals(1, logs(ADManager.TAG, "onItemLoadFailed id=3"));

        AdItem loaded = item();
        // Both items share one listener, so the heard list shows the order across them: the error
        // first, then the data.
        loaded.setListener(failed.listener);
        loaded.onDataReceived(new NativeData(ApplicationProvider.getApplicationContext(), loaded));
        assertEquals(AdItem.STATUS_PREPARED, loaded.getStatus());
        // The reported ad_status is the AdStatus ordinal, not its name.
        assertTrue(lastEvent().contains("\"ad_status\":\"" + AdItem.AdStatus.LOADSUCC.ordinal() + "\""));
        assertEquals(1, logs(ADManager.TAG, "onItemDataLoaded id=7"));
        assertEquals(List.of("204", "data"), heard);
    }

    @Test
    public void showIsReportedOnceAndClicksFirstAndThird() {
        AdItem item = item();
        // Shown twice, yet both the analytics show event and the manager's shown callback are
        // checked to appear only once.
        item.onShow();
        item.onShow();
        assertEquals(1, logs(AnalyticsReporter.TAG, "ad_show {type=splash}"));
        assertEquals(1, logs(ADManager.TAG, "onItemShown id=7"));
        assertTrue(lastEvent().contains("\"ad_status\":\"" + AdItem.AdStatus.SHOW.ordinal() + "\""));
        // Three clicks reach the manager three times, while the analytics click event is sent once
        // and the action event carrying clickNum=3 appears once.
        item.onClick();
        item.onClick();
        item.onClick();
        assertEquals(3, logs(ADManager.TAG, "onItemClicked id=7"));
        assertEquals(1, logs(AnalyticsReporter.TAG, "ad_click {type=splash}"));
        assertEquals(1, ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream()
                .filter(l -> l.msg.startsWith("ad_action ") && l.msg.contains("clickNum=3")).count());
        assertTrue(lastEvent().contains("\"ad_status\":\"" + AdItem.AdStatus.CLICKED.ordinal() + "\""));
    }

    @Test
    public void anEmptyObjectIsNeitherAnItemNorASource() throws Exception {
        // An empty object parses to no item, and a dispatcher built from a list holding one empty
        // object finds no ad.
        assertFalse(new AdItem().loadJson("{}"));
        assertNull(AdDispatcher.fromJson("[{}]").findAd("", ""));
    }

    @Test
    public void reportStatusSendsSplashEventsWithTheSid() {
        // Each call logs two analytics lines, an event name and then a status word, so three calls
        // give the six names below in call order.
        AdItem.reportStatus("kuaishou", AdItem.AdStatus.DEFAULT, "1");
        AdItem.reportStatus("kuaishou", AdItem.AdStatus.SHOW, "1");
        AdItem.reportStatus("kuaishou", AdItem.AdStatus.CLICKED, "2");
        List<String> sent = new ArrayList<>();
        ShadowLog.getLogsForTag(AnalyticsReporter.TAG).forEach(l -> sent.add(l.msg.split(" ")[0]));
        assertEquals(List.of("dnwx_load_ad", "report", "dnwx_self_ad", "selfShow", "dnwx_ad", "show"), sent);
        assertTrue(ShadowLog.getLogsForTag(AnalyticsReporter.TAG).get(0).msg.contains("ad_sid=kuaishou_splash"));
    }
}
