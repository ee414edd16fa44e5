package com.vimedia.core.kinetic.jni;

import android.util.Log;

/**
 * Stand-in for the vimedia SDK's native bridge (its .so is not to be had). Each call is logged
 * under TAG.
 */
public final class ADNative {
    public static final String TAG = "ADNative";

    private ADNative() {
    }

    public static void nativeSetSourceItemStatus(int id, int status) {
        Log.i(TAG, "status id=" + id + " status=" + status);
    }

    public static void nativeEventChanged(String json) {
        Log.i(TAG, "event " + json);
    }

    public static void nativeLockStatusChange(int id, int status) {
        Log.i(TAG, "lock id=" + id + " status=" + status);
    }
}
