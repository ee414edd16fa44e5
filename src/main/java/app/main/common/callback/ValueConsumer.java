/*
 * A callback that takes one value of type T through accept.
 */
package app.main.common.callback;

public interface ValueConsumer<T> {
    void accept(T value);
}
