/*
 * Source behind AdParamsLoader.loadParamsWithCost. It times the span between two clock reads in
 * milliseconds, logs that value, then emits it once and completes.
 */
package ads.feed;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ParamsLoadOnSubscribe<T> implements ObservableOnSubscribe<Long> {

    public static final ParamsLoadOnSubscribe instance = new ParamsLoadOnSubscribe();

    @Override
    public final void subscribe(ObservableEmitter<Long> emitter) {

        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;

        AdParamsLoader.instance.getLogger().log("ads params load cost: " + cost);

        // A subscriber that has already disposed gets neither the value nor completion.
        if (!emitter.isDisposed()) {
            emitter.onNext(cost);
            emitter.onComplete();
        }
    }
}
