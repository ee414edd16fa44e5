/*
 * Writes info-level lines to the Android log under the caller's tag.
 */
package app.lib.core.base.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
