package app.wifi.feature.main.ui.home;

import androidx.lifecycle.ViewModel;

import app.core.data.wifi.model.WifiRepository;
import app.wifi.data.model.wifi.WifiInfo;

/**
 * Wi-Fi state shared by the screens of an activity.
 */
public final class WifiViewModel extends ViewModel {

    /** The password did not fit: its saved configuration is dropped, so the next tap asks again. */
    public void onAuthenticationFailed(WifiInfo info) {
        WifiRepository repository = WifiRepository.Companion.getInstance();
        repository.forget(info);
        repository.startScan();
    }
}
