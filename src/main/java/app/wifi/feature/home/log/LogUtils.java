/*
 * Passes messages straight to android.util.Log at info or debug level, under the caller's tag.
 */
package app.wifi.feature.home.log;

import android.util.Log;

/**
 * Log helper of the Wi-Fi screens.
 */
public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
