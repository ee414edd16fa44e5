package core.common.arch.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Load state of a value: Success with data, or Error with a message and the data kept.
 */
public abstract class Resource<T> {
    public final T data;

    protected Resource(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    public boolean isError() {
        return false;
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public final String message;

        public Error(String message, T data) {
            super(data);
            this.message = message;
        }

        /** Kotlin default-argument form: bit 2 of mask defaults data to null. */
        public Error(String message, T data, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) != 0 ? null : data);
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean isError() {
            return true;
        }
    }
}
