/*
 * Shows text as a short toast on the application context from AppContextHolder, so no activity is
 * needed.
 */
package app.wifi.util.toast;

import android.widget.Toast;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Short toast on the application context.
 */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    public static void show(String text) {
        Toast.makeText(AppContextHolder.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
