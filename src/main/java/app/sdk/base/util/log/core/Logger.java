/*
 * Wraps android.util.Log: each instance warns under the tag it was created with.
 */
package app.sdk.base.util.log.core;

import android.util.Log;

/**
 * Tagged logger on android.util.Log.
 */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    /**
     * Because this method is static, it ignores instance tags and logs at debug level under the
     * fixed tag Logger.
     */
    public static void debug(String msg) {
        Log.d("Logger", msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }
}
