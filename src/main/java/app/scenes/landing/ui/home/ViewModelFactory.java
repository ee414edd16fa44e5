/*
 * Answers every request with a new LandingViewModel.
 */
package app.scenes.landing.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the LandingViewModel. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // cast throws ClassCastException when the requested class is not LandingViewModel or one
        // of its supertypes.
        return modelClass.cast(new LandingViewModel());
    }
}
