/*
 * Stateless signal matched by equality with INSTANCE; BaseFragment then calls onLoadingHidden.
 */
package app.ui.base;

public final class HideLoadingEvent extends UiEvent {
    public static final HideLoadingEvent INSTANCE = new HideLoadingEvent();

    public HideLoadingEvent() {
        super(null);
    }
}
