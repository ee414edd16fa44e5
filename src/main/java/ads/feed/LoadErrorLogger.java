/*
 * Error consumer for the ad load in loadAdsAt. It logs a message and the exception but changes no
 * feed state, so a failed ad leaves the list as it was.
 */
package ads.feed;

import io.reactivex.rxjava3.functions.Consumer;

import ads.log.AdLog;
import core.text.strings.StringDecoder;

final class LoadErrorLogger<T> implements Consumer<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    @Override
    public final void accept(Throwable e) {
        AdLog.Companion.logger().error(StringDecoder.INSTANCE.adErrorMessage());
        AdLog.Companion.logger().exception(e, StringDecoder.INSTANCE.adErrorDetail());
    }
}
