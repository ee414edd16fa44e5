package lib.platform.sdk.core

import app.analytics.core.report.AnalyticsReporter

/** Analytics events with parameters; recorded by the app's analytics recorder. */
object StatReporter {
    fun onEvent(event: String, params: Map<String, String>) {
        AnalyticsReporter.INSTANCE.onEvent(event, params)
    }
}
