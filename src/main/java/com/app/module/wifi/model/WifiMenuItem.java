package com.app.module.wifi.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One action of the network menu, by id: 1000 disconnect, 1002 report phishing, 1003 copy the
 * name, 1004 share, 1005 detail, 1006 change password, 1007 forget, 1008 connect.
 */
public final class WifiMenuItem {
    private final int id;
    private final long time;
    private final boolean tip;

    public WifiMenuItem(int id, long time, boolean tip) {
        this.id = id;
        this.time = time;
        this.tip = tip;
    }

    /** The form Kotlin callers use for default arguments: mask bits 2 and 4 default time and tip. */
    public WifiMenuItem(int id, long time, boolean tip, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0L : time, (mask & 4) == 0 && tip);
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public boolean getTip() {
        return tip;
    }
}
