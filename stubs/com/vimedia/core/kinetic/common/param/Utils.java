package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Stand-in for the vimedia SDK's parameter utility (not served by any registry), with the members
 * the app calls. The package name is the app's own; this build has no vimedia configuration, so the
 * project, channel and app ids are empty, and the phone's IMSI and IMEI, which need a phone
 * permission the app does not ask for, are empty too.
 */
public final class Utils {

    private Utils() {
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String get_package_name() {
        return AppContextHolder.Companion.getContext().getPackageName();
    }

    public static String get_prjid() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_mmid() {
        return "";
    }

    public static String get_appid() {
        return "";
    }

    public static String get_imsi() {
        return "";
    }

    public static String get_imei() {
        return "";
    }
}
