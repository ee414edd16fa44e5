package com.framework.android.base.util.log;

import android.util.Log;

/**
 * The app's logger; a scoped logger writes under its scope as the tag.
 */
public final class AppLogger {
    public static ScopedLogger scoped(String scope) {
        return new ScopedLogger(scope);
    }

    public static final class ScopedLogger {
        private final String tag;

        ScopedLogger(String tag) {
            this.tag = tag;
        }

        public final void info(String message) {
            Log.i(tag, message);
        }
    }
}
