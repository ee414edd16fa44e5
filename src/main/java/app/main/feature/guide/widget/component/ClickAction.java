/*
 * Builds a button with the guide_refuse text that runs the given click listener. It sits centred
 * horizontally at the bottom of the guide's FrameLayout mask.
 */
package app.main.feature.guide.widget.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.main.feature.guide.R;
import app.main.util.display.DisplayUtils;

/**
 * The guide's refuse button at the bottom of the mask; a tap runs the listener.
 */
public final class ClickAction implements Component {
    private final View.OnClickListener listener;

    public ClickAction(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(Context context, Rect highlight) {
        // A new button is made on each call, so each show of a guide gets its own view.
        Button button = new Button(context);
        button.setText(R.string.guide_refuse);
        button.setOnClickListener(listener);
        // The highlight rectangle is not used here; the button's place depends only on the bottom
        // edge of the mask.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This converts 48 dp with the system density, for example 144 px at density 3.
        lp.bottomMargin = DisplayUtils.INSTANCE.dp2px(48f);
        button.setLayoutParams(lp);
        return button;
    }
}
