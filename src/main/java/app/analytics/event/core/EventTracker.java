package app.analytics.event.core;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Event entry point of the effect screens; hands each event to the app's analytics recorder.
 */
public final class EventTracker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void onEvent(String event) {
            AnalyticsReporter.INSTANCE.onEvent(event);
        }
    }
}
