package app.ad.core.util.display;

import android.content.res.Resources;

/**
 * dp to px on the device's display.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
