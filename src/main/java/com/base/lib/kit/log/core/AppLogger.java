package com.base.lib.kit.log.core;

/**
 * Tagged loggers; hands on to the app's logging facade.
 */
public final class AppLogger {
    public static ScopedLogger create(String tag) {
        return new ScopedLogger(tag);
    }

    public static final class ScopedLogger extends core.common.log.api.AppLogger.ScopedLogger {
        public ScopedLogger(String tag) {
            super(tag);
        }
    }
}
