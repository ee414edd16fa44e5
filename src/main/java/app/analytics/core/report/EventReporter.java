package app.analytics.core.report;

import java.util.Map;

/**
 * Event entry point of the guides; hands each event to the app's analytics recorder.
 */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public final void trackEvent(String event) {
        AnalyticsReporter.INSTANCE.onEvent(event);
    }

    public final void trackEventWithParams(String event, Map<String, String> params) {
        AnalyticsReporter.INSTANCE.onEvent(event, params);
    }
}
