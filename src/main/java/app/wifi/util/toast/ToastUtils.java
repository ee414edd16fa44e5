package app.wifi.util.toast;

import android.widget.Toast;

import app.base.core.common.util.device.DeviceCheck;

/**
 * Short toast on the application context.
 */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    public static void show(String text) {
        Toast.makeText(DeviceCheck.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
