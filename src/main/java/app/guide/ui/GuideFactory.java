/*
 * Builds, shows and returns overlay guides that highlight a target view through GuideBuilder. Both
 * guides use an 8dp rounded highlight with 8dp padding. showGuide uses a dimmed mask that blocks
 * outside touches, sends target taps and mask taps to separate listeners, and adds an image plus a
 * refuse click action. showSimpleGuide uses a zero-alpha mask, allows outside touches and
 * dismisses on mask taps. Each call makes a new builder and shows the guide on the given activity
 * before returning it, so callers keep a handle for dismissing it later.
 */
package app.guide.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.main.common.callback.ValueConsumer;
import app.main.feature.guide.R;
import app.main.feature.guide.widget.component.ClickAction;
import app.main.feature.guide.widget.component.ImageComponent;
import app.main.util.display.DisplayUtils;
import app.main.widget.guide.Guide;
import app.guide.ui.GuideBuilder;

public final class GuideFactory {
    public static final GuideFactory INSTANCE;

    static {
        INSTANCE = new GuideFactory();
    }

    public final Guide showGuide(
            AppCompatActivity existActivity,
            View targetView,
            View.OnClickListener listener,
            View.OnClickListener changeStyleClickListener,
            View.OnClickListener refuseListener,
            ValueConsumer<Boolean> onShow,
            ValueConsumer<Boolean> onDismiss
    ) {
        var builder = new GuideBuilder();
        builder.setTargetView(targetView);
        builder.setAlpha(178);
        var displayUtils = DisplayUtils.INSTANCE;
        // dp2px converts 8dp to pixels for the current display, so the corner radius and the
        // padding scale with screen density.
        builder.setHighlightCorner(displayUtils.dp2px(8f));
        builder.setHighlightPadding(displayUtils.dp2px(8f));
        builder.setOverlayTarget(false);
        // Touches outside the guide are not let through while this guide is shown.
        builder.setOutsideTouchable(false);
        builder.setShowDismissCallback(new GuideDismissAndShowCallback(
                onShow, onDismiss));
        builder.setTargetActionCallback(new GuideClickCallback(listener));
        // A mask tap calls changeStyleClickListener and then dismisses the guide.
        builder.setMaskActionCallback(new ListenerGuideCallback(changeStyleClickListener));
        builder.addComponent(new ImageComponent(R.drawable.quavilor_img_guide_click_1));
        // refuseListener is passed only to this ClickAction component and is not wrapped in a
        // dismissing callback here.
        builder.addComponent(new ClickAction(refuseListener));

        Guide guide = builder.build();
        // The guide is shown on the caller's activity before it is returned.
        guide.show(existActivity);
        return guide;
    }

    public final Guide showSimpleGuide(
            AppCompatActivity existActivity,
            View targetView,
            View.OnClickListener listener,
            ValueConsumer<Boolean> onShow,
            ValueConsumer<Boolean> onDismiss
    ) {
        var builder = new GuideBuilder();

        builder.setTargetView(targetView);
        // The mask alpha is zero here, unlike the 178 used by showGuide.
        builder.setAlpha(0);
        var displayUtils = DisplayUtils.INSTANCE;
        builder.setHighlightCorner(displayUtils.dp2px(8f));
        builder.setHighlightPadding(displayUtils.dp2px(8f));
        builder.setOverlayTarget(false);
        // Unlike showGuide, this guide lets touches outside it through.
        builder.setOutsideTouchable(true);
        builder.setShowDismissCallback(new GuideDismissCallback(
                onShow, onDismiss));
        builder.setTargetActionCallback(new ClickGuideCallback(listener));
        // A mask tap only dismisses the guide and calls no listener.
        builder.setMaskActionCallback(EmptyGuideCallback.INSTANCE);
        builder.addComponent(new ImageComponent(R.drawable.quavilor_img_guide_click_2));

        Guide guide = builder.build();
        guide.show(existActivity);
        return guide;
    }

    // Returns the n-th Fibonacci number, computed iteratively.
    public final int fibonacci(int n) {
        var i = 2;
        // Values below 2 are returned unchanged, so fibonacci(1) is 1 and fibonacci(-3) is -3.
        if (n < 2) {
            return n;
        }
        var prev = 0;
        if (2 <= n) {
            var curr = 1;
            while (true) {
                // prev takes the sum of the last two terms, and the swap below moves the newer
                // term into curr. For n=4, i=2 gives 1; after the swap curr=1 and prev=1, so i=3
                // gives 2; after the next swap curr=2 and prev=1, so i=4 gives 3. Results wrap
                // silently from n=47 on, because int addition overflows.
                prev += curr;
                if (i == n) {
                    return prev;
                }
                i++;
                var temp = curr;
                curr = prev;
                prev = temp;
            }
        }
        return prev;
    }
}
