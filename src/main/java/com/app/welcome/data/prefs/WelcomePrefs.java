package com.app.welcome.data.prefs;

import com.tencent.mmkv.MMKV;

/**
 * The time the welcome terms were accepted, in the default MMKV (0 until then).
 */
public final class WelcomePrefs {
    private static final WelcomePrefs INSTANCE = new WelcomePrefs();
    private static final String KEY = "welcome:accepted";

    public static WelcomePrefs getInstance() {
        return INSTANCE;
    }

    public final long getWelcomeAcceptedTime() {
        return MMKV.defaultMMKV().decodeLong(KEY, 0L);
    }

    public final void setWelcomeAcceptedTime(long time) {
        MMKV.defaultMMKV().encode(KEY, time);
    }
}
