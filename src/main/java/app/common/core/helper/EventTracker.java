package app.common.core.helper;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Event entry point of the navigation; hands each event to the app's analytics recorder.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public final void onEvent(String event) {
        AnalyticsReporter.INSTANCE.onEvent(event);
    }
}
