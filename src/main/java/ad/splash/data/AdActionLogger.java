/*
 * Sends ad actions to the analytics reporter as events: a free property map as "ad_action", or a
 * show or a click as its own event whose only property is the ad type.
 */
package ad.splash.data;

import java.util.Collections;
import java.util.HashMap;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Logs ad shows and clicks to the app's analytics recorder.
 */
public final class AdActionLogger {
    private static final AdActionLogger INSTANCE = new AdActionLogger();

    public static AdActionLogger getInstance() {
        return INSTANCE;
    }

    /**
     * The caller's map goes to the reporter as given, with no copy made here.
     */
    public void log(HashMap<String, String> props) {
        AnalyticsReporter.INSTANCE.onEvent("ad_action", props);
    }

    public void logClick(String type) {
        AnalyticsReporter.INSTANCE.onEvent("ad_click", Collections.singletonMap("type", type));
    }

    public void logShow(String type) {
        AnalyticsReporter.INSTANCE.onEvent("ad_show", Collections.singletonMap("type", type));
    }
}
