package uikit.helper.style;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * View style helpers.
 */
public final class StyleHelper {
    private StyleHelper() {
    }

    /** Sets the view's background to the colour resource. */
    public static void applyColor(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
