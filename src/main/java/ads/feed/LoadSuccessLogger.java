/*
 * Runs as the first doOnSubscribe hook in loadFeeds and logs the feed-load start message each time
 * a page request is subscribed; the Disposable is unused.
 */
package ads.feed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import ads.log.AdLog;
import core.text.strings.StringDecoder;

final class LoadSuccessLogger<T> implements Consumer<Disposable> {
    public static final LoadSuccessLogger INSTANCE = new LoadSuccessLogger();

    @Override
    public final void accept(Disposable it) {
        AdLog.Companion.logger().info(StringDecoder.INSTANCE.feedLoadStartMessage());
    }
}
