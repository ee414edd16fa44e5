/*
 * Converts dp to pixels with the system display density, rounded to the nearest; 48 dp at density
 * 2.75 is 132 px.
 */
package app.main.util.display;

import android.content.res.Resources;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    public final int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
