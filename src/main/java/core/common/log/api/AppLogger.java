/*
 * create makes a new ScopedLogger on every call, and each logger keeps one tag for all its
 * messages. The logger writes each message to the Android log at debug, info or error level.
 */
package core.common.log.api;

import android.util.Log;

/**
 * The app's logging facade: tagged loggers writing to the Android log.
 */
public class AppLogger {
    public static ScopedLogger create(String tag) {
        return new ScopedLogger(tag);
    }

    public static class ScopedLogger {
        public final String tag;

        public ScopedLogger(String tag) {
            this.tag = tag;
        }

        public final void log(String message) {
            Log.d(tag, message);
        }

        public final void info(String message) {
            Log.i(tag, message);
        }

        public final void error(String message) {
            Log.e(tag, message);
        }

        /**
         * Log.e gets the throwable too, so its stack trace follows the message.
         */
        public final void exception(Throwable e, String message) {
            Log.e(tag, message, e);
        }

        /**
         * For example, logEvent("start") writes "event start" at info level.
         */
        public final void logEvent(String event) {
            Log.i(tag, "event " + event);
        }
    }
}
