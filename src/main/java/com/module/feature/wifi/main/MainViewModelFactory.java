package com.module.feature.wifi.main;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the MainViewModel.
 */
public final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
