package app.lockscreen.core.module.logging;

import core.common.log.api.AppLogger.ScopedLogger;

/**
 * Event log; hands on to the app's logging facade.
 */
public final class AppLogger {
    private static final ScopedLogger LOGGER = core.common.log.api.AppLogger.create("EventLog");

    public static ScopedLogger getLogger() {
        return LOGGER;
    }
}
