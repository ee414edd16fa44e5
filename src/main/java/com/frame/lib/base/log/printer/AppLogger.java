package com.frame.lib.base.log.printer;

import android.util.Log;

/** Logger of the frame library: printers write under their tag. */
public final class AppLogger {
    private AppLogger() {
    }

    public static Printer printer(String tag) {
        return msg -> Log.d(tag, msg);
    }

    public interface Printer {
        void print(String msg);
    }
}
