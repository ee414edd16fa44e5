package app.lockscreen.core;

import core.common.log.api.AppLogger.ScopedLogger;

/**
 * Logger of the feed cache; hands on to the app's logging facade.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();
    private final ScopedLogger logger = core.common.log.api.AppLogger.create("FeedCache");

    public final ScopedLogger getLogger() {
        return logger;
    }
}
