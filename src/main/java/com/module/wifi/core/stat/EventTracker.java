package com.module.wifi.core.stat;

import app.analytics.core.report.AnalyticsReporter;

/**
 * Events of the Wi-Fi home; handed to the app's analytics recorder.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public final void onSwitchClick() {
        AnalyticsReporter.INSTANCE.onEvent("home_switch_click");
    }
}
