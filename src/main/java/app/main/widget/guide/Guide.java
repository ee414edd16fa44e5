/*
 * show measures the target relative to the activity's content view, builds a MaskView with that
 * hole, adds each component's view and lays the mask over the content, then notifies
 * showDismissCallback. dismiss detaches the mask and notifies again. The mask field is the only
 * state: it is non-null only while the guide is shown. Touch handling in MaskView reaches the
 * config callbacks through act, which passes this Guide so that a callback can dismiss it.
 */
package app.main.widget.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.guide.ui.GuideBuilder;
import app.main.feature.guide.widget.component.Component;

/**
 * A guide shown over an activity's content: a mask of the given alpha with a rounded hole around
 * the target and the components on it. A tap in the hole goes to the target callback, any other
 * tap to the mask callback (and, when outside touches are allowed, on to the views below).
 */
public class Guide {
    private final GuideBuilder config;
    /**
     * This is non-null exactly while the guide is shown; show and dismiss check it so that
     * repeated calls do nothing.
     */
    private MaskView mask;

    public Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(AppCompatActivity activity) {
        // A second show while the guide is shown returns early, so the components and onGuideShow
        // run only once.
        if (mask != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] origin = new int[2];
        int[] at = new int[2];
        // Both locations are window coordinates; subtracting the content's origin gives the
        // target's position inside the content, which the mask fills.
        content.getLocationInWindow(origin);
        config.targetView.getLocationInWindow(at);
        int pad = config.highlightPadding;
        // Example: with the content at (0,80), a 100x50 target at (20,300) and a pad of 8, the
        // hole is (12,212,128,278).
        Rect hole = new Rect(at[0] - origin[0] - pad, at[1] - origin[1] - pad,
                at[0] - origin[0] + config.targetView.getWidth() + pad,
                at[1] - origin[1] + config.targetView.getHeight() + pad);
        mask = new MaskView(activity, hole);
        for (Component component : config.components) {
            // The components are added in list order before the mask is attached, so later
            // components draw on top of earlier ones.
            mask.addView(component.getView(activity, hole));
        }
        content.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (config.showDismissCallback != null) {
            config.showDismissCallback.onGuideShow();
        }
    }

    public void dismiss() {
        MaskView shown = mask;
        if (shown == null) {
            return;
        }
        // The field is cleared before the removal and the callback, so a dismiss called again from
        // onDismiss returns early.
        mask = null;
        if (shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        if (config.showDismissCallback != null) {
            config.showDismissCallback.onDismiss();
        }
    }

    /**
     * Null callbacks are skipped; the Guide is passed along so that the callback can call dismiss.
     */
    private void act(GuideBuilder.ActionCallback callback, View view) {
        if (callback != null) {
            callback.onGuideAction(view, this);
        }
    }

    /**
     * The full-size overlay that draws the dim layer with the hole and routes taps by whether they
     * fall inside the hole.
     */
    @SuppressLint("ViewConstructor")
    private final class MaskView extends FrameLayout {
        private final RectF hole;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, Rect hole) {
            super(context);
            this.hole = new RectF(hole);
            // CLEAR mode erases pixels to transparent, which cuts the hole through the dim colour.
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // A FrameLayout skips onDraw by default; this line turns drawing on.
            setWillNotDraw(false);
            // The software layer gives the mask its own offscreen buffer, so CLEAR erases only the
            // mask's dim and leaves the activity underneath visible.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The alpha runs from 0 to 255 over black; for example, 153 gives a 60% dim.
            canvas.drawColor(Color.argb(config.alpha, 0, 0, 0));
            // With overlayTarget set, no hole is cut and the target stays dimmed, but taps in the
            // hole area still go to the target callback.
            if (!config.overlayTarget) {
                float corner = config.highlightCorner;
                canvas.drawRoundRect(hole, corner, corner, clear);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inHole = hole.contains(event.getX(), event.getY());
            // When outside touches are allowed, a down outside the hole fires the mask callback at
            // once. Returning false means the mask gets no more events of that gesture, so the
            // touch passes to the views below.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !inHole && config.outsideTouchable) {
                act(config.maskActionCallback, this);
                return false;
            }
            // Otherwise the mask takes the whole gesture and decides on the up event by where the
            // finger lifted, so a down in the hole with an up outside it counts as a mask tap.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (inHole) {
                    act(config.targetActionCallback, config.targetView);
                } else {
                    act(config.maskActionCallback, this);
                }
            }
            return true;
        }
    }
}
