package lib.reactive.core;

import io.reactivex.rxjava3.core.Observable;

/**
 * Read-only view of a stream that holds its latest value.
 */
public interface ObservableValue<T> {
    T getValue();

    /**
     * Emits the latest value at once, then every later one.
     */
    Observable<T> observe();
}
