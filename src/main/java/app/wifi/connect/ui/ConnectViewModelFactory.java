/*
 * Makes ConnectViewModel instances for ViewModelProvider and gives each one its own new
 * WifiRepository.
 */
package app.wifi.connect.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.data.wifi.model.WifiRepository;

public final class ConnectViewModelFactory implements ViewModelProvider.Factory {

    public ConnectViewModelFactory() {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check is isAssignableFrom, so a request for ConnectViewModel or any of its
        // supertypes passes, and any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ConnectViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new ConnectViewModel(new WifiRepository());
    }
}
