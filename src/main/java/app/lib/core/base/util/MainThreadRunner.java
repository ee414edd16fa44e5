package app.lib.core.base.util;

import android.os.Handler;
import android.os.Looper;

/** Posts a runnable to the main thread. */
public final class MainThreadRunner {

    private MainThreadRunner() {
    }

    public static void run(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
