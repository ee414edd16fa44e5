package com.module.wifi.core.ui.home;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the HomeViewModel.
 */
public final class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
