package app.main.feature.guide.widget.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A view shown on a guide's mask; its layout params (FrameLayout) place it against the highlight.
 */
public interface Component {
    View getView(Context context, Rect highlight);
}
