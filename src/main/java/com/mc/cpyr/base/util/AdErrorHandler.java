/*
 * Logs a failed ad as a warning. The $default bridge turns a Kotlin default-argument bit mask into
 * the real arguments and then calls onError, so both entry points end in the same log line.
 */
package com.mc.cpyr.base.util;

import android.util.Log;

/** Reports an ad that failed; callers use the Kotlin default-argument form onError$default. */
public final class AdErrorHandler {
    public static final AdErrorHandler INSTANCE = new AdErrorHandler();

    private AdErrorHandler() {
    }

    public void onError(String message, Object extra, boolean show) {
        // The extra value is appended after a space only when it is non-null, e.g. message
        // "timeout" with extra 3 logs "ad error: timeout 3".
        Log.w("AdError", "ad error: " + message + (extra != null ? " " + extra : ""));
    }

    public static void onError$default(AdErrorHandler handler, String message, Object extra, boolean show,
            int mask, Object marker) {
        // Bit 2 drops extra to null and bit 4 forces show to false, e.g. mask 6 calls
        // onError(message, null, false).
        handler.onError(message, (mask & 2) != 0 ? null : extra, (mask & 4) == 0 && show);
    }
}
