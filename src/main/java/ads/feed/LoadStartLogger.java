package ads.feed;

import o0Oo0oO.oo0o0O.oo0o0O.oOo000OO.o000OOo0_2;
import o0Oo0oO.oo0o0O.oo0o0O.oooOOoOo.oooOOoOo;

import ads.log.AdLog;
import core.text.strings.StringDecoder;

/**
 * Logs the ad-load start message for loadAdsAt. It receives the subscription handle, not data.
 */
final class LoadStartLogger<T> implements o000OOo0_2<oooOOoOo> {
    public static final LoadStartLogger INSTANCE = new LoadStartLogger();

    @Override
    public final void oOo000OO(oooOOoOo it) {
        AdLog.Companion.logger().info(StringDecoder.INSTANCE.adLoadStartMessage());
    }
}
