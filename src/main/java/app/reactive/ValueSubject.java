package app.reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import lib.reactive.core.ObservableValue;

/**
 * A stream that holds its latest value. Every emit is passed on, also when it is the same object
 * again.
 */
public final class ValueSubject<T> implements ObservableValue<T> {
    private final BehaviorSubject<T> subject;

    private ValueSubject(T initial) {
        subject = BehaviorSubject.createDefault(initial);
    }

    public static <T> ValueSubject<T> create(T initial) {
        return new ValueSubject<>(initial);
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    @Override
    public T getValue() {
        return subject.getValue();
    }

    @Override
    public Observable<T> observe() {
        return subject.hide();
    }
}
