package uikit.helper.style;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** View styling helpers. */
public final class StyleHelper {
    private StyleHelper() {
    }

    /** Sets the view's background to a colour resource. */
    public static void applyColor(View view, @ColorRes int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
