/*
 * Posts runnables to the main thread's message queue through one shared Handler, so deferred ad
 * work runs on the UI thread.
 */
package ad.splash.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs deferred ad work on the main thread.
 */
public final class AdExecutor {
    private static final AdExecutor INSTANCE = new AdExecutor();

    /**
     * Bound to the main looper when the class loads, so posting works from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
