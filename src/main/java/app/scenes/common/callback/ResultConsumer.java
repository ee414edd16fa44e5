package app.scenes.common.callback;

/** Receives one result from a screen. */
public interface ResultConsumer<T> {
    void onResult(T result);
}
