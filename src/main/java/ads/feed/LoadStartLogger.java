/*
 * doOnSubscribe hook for the ad load in loadAdsAt, which logs the ad-load start message once per
 * subscription and ignores the Disposable.
 */
package ads.feed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import ads.log.AdLog;
import core.text.strings.StringDecoder;

final class LoadStartLogger<T> implements Consumer<Disposable> {
    public static final LoadStartLogger INSTANCE = new LoadStartLogger();

    @Override
    public final void accept(Disposable it) {
        AdLog.Companion.logger().info(StringDecoder.INSTANCE.adLoadStartMessage());
    }
}
