/*
 * Writes one feed page to the disk store as Gson JSON under FeedRepository's cache key, then emits
 * the page size and completes. saveFeeds creates one writer per page and runs it on the io
 * scheduler.
 */
package ads.feed;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import lib.json.quick.GsonQuick;

public final class FeedsCacheWriter<T> implements ObservableOnSubscribe<Integer>
{
    public final List feedList;
    
    @Override
    public final void subscribe(final ObservableEmitter<Integer> emitter) {
        try {
            final FeedRepository instance = FeedRepository.instance;
            FeedRepository.kvStoreOf(instance).put(FeedRepository.cacheKeyOf(instance), GsonQuick.getGson().toJson(this.feedList));
            if (!emitter.isDisposed()) {
                // For a page of 12 items this emits 12, which LogSavedCount logs. If the write
                // fails, the exception goes to onError instead.
                emitter.onNext(this.feedList.size());
                emitter.onComplete();
            }
        }
        catch (Exception ex) {
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }
    
    public FeedsCacheWriter(final List feedList) {
        this.feedList = feedList;
    }
}
