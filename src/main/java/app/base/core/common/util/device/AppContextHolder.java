package app.base.core.common.util.device;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application sets it at start.
 */
public final class AppContextHolder {
    public static final Companion Companion = new Companion();

    private static Context context;

    public static final class Companion {
        public final Context getContext() {
            return context;
        }

        public final void init(Context appContext) {
            context = appContext.getApplicationContext();
        }
    }
}
