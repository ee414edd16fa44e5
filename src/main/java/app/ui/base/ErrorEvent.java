/*
 * UI event carrying an error message that may be null; BaseFragment hides loading and shows only a
 * non-null message.
 */
package app.ui.base;

public final class ErrorEvent extends UiEvent {
    public final String message;

    public ErrorEvent(String message) {
        super(null);
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
