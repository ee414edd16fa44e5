/*
 * Stateless signal matched by equality with INSTANCE; BaseFragment then calls onLoadingShown.
 */
package app.ui.base;

public final class ShowLoadingEvent extends UiEvent {
    public static final ShowLoadingEvent INSTANCE = new ShowLoadingEvent();

    public ShowLoadingEvent() {
        super(null);
    }
}
