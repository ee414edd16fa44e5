package com.module.wifi.core.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.module.common.entity.HomeMenu;
import com.module.tools.ext.RouterKt;

/**
 * Opens the targets of the home's menu entries.
 */
public class HomeViewModel extends ViewModel {

    /** Opens the path, by default the menu entry's own route. */
    public final void jump(FragmentActivity activity, HomeMenu menu, String path) {
        RouterKt.navigate(activity, path);
    }

    /** Kotlin default-argument form of jump: mask bit 4 takes the menu's route as the path. */
    public static void jump$default(HomeViewModel viewModel, FragmentActivity activity, HomeMenu menu,
                                    String path, int mask, Object marker) {
        viewModel.jump(activity, menu, (mask & 4) != 0 ? menu.getRoute() : path);
    }
}
