package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;

/**
 * Stand-in for the vimedia SDK's parameter utilities (not served by a registry).
 */
public final class Utils {
    private Utils() {
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
