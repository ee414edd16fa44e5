package app.analytics.core.report;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics recorder: every event tracker ends here. No analytics SDK is named, so each
 * event is written with its parameters to the log under the tag "Analytics".
 */
public final class AnalyticsReporter {
    public static final String TAG = "Analytics";
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

    public final void onEvent(String event) {
        onEvent(event, Collections.emptyMap());
    }

    public final void onEvent(String event, Map<String, ?> params) {
        Log.i(TAG, event + " " + params);
    }
}
