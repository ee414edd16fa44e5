package app.ui.base;

/**
 * The message may be null; loading is then hidden without a toast.
 */
public final class ErrorEvent extends UiEvent {
    public final String message;

    public ErrorEvent(String str) {
        super(null);
        this.message = str;
    }

    public final String getMessage() {
        return this.message;
    }
}
