package ads.log;

import core.common.log.api.AppLogger;

/**
 * Logger of the ads and the feed.
 */
public class AdLog {
    public static final AdLog Companion = new AdLog();
    private static final AppLogger.ScopedLogger LOGGER = AppLogger.create("AdLog");

    public final AppLogger.ScopedLogger logger() {
        return LOGGER;
    }
}
