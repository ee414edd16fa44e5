/*
 * Shows a toast through the given context, or through the application context when that context is
 * null. The static overload turns default-argument bits into those values.
 */
package app.client.main.ui.toast;

import android.content.Context;
import android.widget.Toast;

import app.base.core.common.util.device.AppContextHolder;

/** Shows a toast; callers use the Kotlin default-argument form (mask bit 1: context, bit 2: long). */
public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public final void showToast(String msg, Context context, boolean longDuration) {
        Context ctx = context != null ? context : AppContextHolder.Companion.getContext();
        Toast.makeText(ctx, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(ToastHelper helper, String msg, Context context, boolean longDuration,
            int mask, Object marker) {
        // Bit 2 forces a null context and bit 4 forces a short toast. For example, mask 6 shows a
        // short toast through the application context, whatever context was passed.
        helper.showToast(msg, (mask & 2) != 0 ? null : context, (mask & 4) == 0 && longDuration);
    }
}
