/*
 * Debug logging under one fixed tag, AppLogger. The private constructor blocks instances.
 */
package app.util.log;

import android.util.Log;

public final class AppLogger {
    public static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
