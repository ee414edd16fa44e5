package com.vimedia.track;

import java.util.HashMap;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Stand-in for the vimedia tracking SDK (not served by a registry): hands each event to the app's
 * analytics recorder.
 */
public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void event(String eventId, HashMap<String, String> params) {
        AnalyticsReporter.INSTANCE.onEvent(eventId, new HashMap<>(params));
    }
}
