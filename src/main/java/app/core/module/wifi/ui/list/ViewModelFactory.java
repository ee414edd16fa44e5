package app.core.module.wifi.ui.list;

import androidx.lifecycle.ViewModelProvider;

/**
 * Creates the Wi-Fi screens' view models, which take no arguments.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
