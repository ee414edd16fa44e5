package app.lib.core.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a runnable on one background worker thread, in the order posted. */
public final class ThreadPoster {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ThreadPoster");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPoster() {
    }

    public static void post(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
