package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the BaseFragment screens: it posts its UI events (error, show and hide loading),
 * which the fragment turns into its hooks.
 */
public class BaseViewModel extends ViewModel {
    private final MutableLiveData<UiEvent> uiEvents = new MutableLiveData<>();

    public LiveData<UiEvent> getUiEvents() {
        return uiEvents;
    }

    protected void postEvent(UiEvent event) {
        uiEvents.postValue(event);
    }
}
