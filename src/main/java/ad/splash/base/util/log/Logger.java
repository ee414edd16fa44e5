/*
 * Sends debug messages to Android's log under the caller's tag.
 */
package ad.splash.base.util.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
