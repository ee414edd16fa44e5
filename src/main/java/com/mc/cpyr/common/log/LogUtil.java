/*
 * Holds one log printer tagged "McLog", created together with the singleton and handed out by
 * getLogger.
 */
package com.mc.cpyr.common.log;

import com.frame.lib.base.log.printer.AppLogger;

/** The app's log printer. */
public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();
    /**
     * Created once per process, since INSTANCE is the only instance and the constructor is
     * private.
     */
    private final AppLogger.Printer logger = AppLogger.printer("McLog");

    private LogUtil() {
    }

    public AppLogger.Printer getLogger() {
        return logger;
    }
}
