package ads.feed;

import o0Oo0oO.oo0o0O.oo0o0O.oOo000OO.o000OOo0_2;

import ads.log.AdLog;
import core.text.strings.StringDecoder;

/**
 * Error handler for loadAdsAt. It logs the ad error message and throwable and changes no feed
 * state.
 */
final class LoadErrorLogger<T> implements o000OOo0_2<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    @Override
    public final void oOo000OO(Throwable e) {
        AdLog.Companion.logger().error(StringDecoder.INSTANCE.adErrorMessage());
        AdLog.Companion.logger().exception(e, StringDecoder.INSTANCE.adErrorDetail());
    }
}
