/*
 * Root of the event types that BaseFragment's observer handles; subclasses use the marker
 * constructor via super(null).
 */
package app.ui.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiEvent {
    public UiEvent() {
    }

    public UiEvent(DefaultConstructorMarker marker) {
        this();
    }
}
