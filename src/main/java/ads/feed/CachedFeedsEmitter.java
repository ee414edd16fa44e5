/*
 * Reads the feed page stored on disk under FeedRepository's cache key, parses its JSON into
 * NewsItem objects and emits the list once before completing. FeedRepository.getCachedFeeds wraps
 * the shared instance in Observable.create on the io scheduler. Its static setup subscribes
 * FeedSaver to queue the result and ErrorLogger to log any failure.
 */
package ads.feed;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import app.base.lib.text.strings.StringDecoder;
import app.lockscreen.core.AppLogger;

import lib.json.quick.GsonQuick;

public final class CachedFeedsEmitter<T> implements ObservableOnSubscribe
{
    public static final CachedFeedsEmitter instance;
    
    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        try {
            final FeedRepository instance = FeedRepository.instance;
            final String value = FeedRepository.kvStoreOf(instance).get(FeedRepository.cacheKeyOf(instance));
            // A missing or empty value is reported as a NoSuchElementException that names the key.
            // ErrorLogger then logs the key followed by "is empty" rather than a parse error.
            if (value == null || value.length() == 0) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new NoSuchElementException(FeedRepository.cacheKeyOf(instance) + " is empty"));
                }
            }
            else {
                List list = GsonQuick.parseList(value, NewsItem.class);
                if (list != null) {
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((NewsItem)iterator.next()).parse();
                    }
                }
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // Nothing is emitted or logged once the subscriber has disposed. Otherwise the
                // list is emitted and completed, then its size is logged; the list is empty when
                // parseList returned null.
                if (!emitter.isDisposed()) {
                    emitter.onNext(list);
                    emitter.onComplete();
                    AppLogger.instance.getLogger().log(StringDecoder.instance.cacheReadTag() + " [" + list.size() + "]");
                }
            }
        }
        catch (Exception ex) {
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }
    
    static {
        instance = new CachedFeedsEmitter<>();
    }
}
