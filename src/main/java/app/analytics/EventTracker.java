package app.analytics;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Event entry point of the battery receiver; hands each event to the app's analytics recorder.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public final void track(String event) {
        AnalyticsReporter.INSTANCE.onEvent(event);
    }
}
