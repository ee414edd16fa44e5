/*
 * Makes loggers that write debug and error lines to the Android log under one fixed tag.
 */
package app.framework.core.android.util.log;

import android.util.Log;

/** Log lines under a scope tag. */
public final class VLog {
    private VLog() {
    }

    /**
     * Each call returns a new logger; callers keep it to reuse the tag.
     */
    public static ScopedLogger scoped(String tag) {
        return new ScopedLogger(tag);
    }

    public static final class ScopedLogger {
        private final String tag;

        ScopedLogger(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            Log.d(tag, msg);
        }

        public void e(String msg) {
            Log.e(tag, msg);
        }

        /**
         * Same as e: writes at error level under the same tag.
         */
        public void error(String msg) {
            e(msg);
        }
    }
}
