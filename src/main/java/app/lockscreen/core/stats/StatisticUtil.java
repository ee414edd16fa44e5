/*
 * Forwards analytics events to AnalyticsReporter.INSTANCE: the static method passes an event name
 * with its parameters, and the Companion singleton passes a name alone.
 */
package app.lockscreen.core.stats;

import java.util.Map;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Statistics entry point; every event goes to the app's analytics recorder.
 */
public final class StatisticUtil {
    public static final Companion Companion = new Companion();

    public static void onEventWithParams(String event, Map<String, String> params) {
        // The event name and map go to the reporter unchanged.
        AnalyticsReporter.INSTANCE.onEvent(event, params);
    }

    public static final class Companion {
        public final void onEvent(String event) {
            // This form sends the event with no parameter map.
            AnalyticsReporter.INSTANCE.onEvent(event);
        }
    }
}
