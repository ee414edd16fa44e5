/*
 * Collects the settings of a guide through chained setters, each storing its value in a public
 * field and returning this. build passes the builder to Guide's constructor, which reads those
 * fields. Components are appended in call order. Unset fields keep Java defaults: zero numbers,
 * false flags and null callbacks.
 */
package app.guide.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.main.feature.guide.widget.component.Component;
import app.main.widget.guide.Guide;

/**
 * Collects the settings of a guide: the highlighted target, the mask alpha (0-255), the corner and
 * padding of the highlight in px, whether the target is covered too, whether touches outside the
 * highlight pass through, the callbacks and the components shown on the mask.
 */
public class GuideBuilder {
    public View targetView;
    /**
     * Stored as given; the 0 to 255 range is the caller's to keep.
     */
    public int alpha;
    public int highlightCorner;
    public int highlightPadding;
    public boolean overlayTarget;
    public boolean outsideTouchable;
    public ShowDismissCallback showDismissCallback;
    public ActionCallback targetActionCallback;
    public ActionCallback maskActionCallback;
    /**
     * Final, so components are only added to, never replaced; adding the same one twice keeps both
     * entries.
     */
    public final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighlightCorner(int corner) {
        this.highlightCorner = corner;
        return this;
    }

    public GuideBuilder setHighlightPadding(int padding) {
        this.highlightPadding = padding;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setShowDismissCallback(ShowDismissCallback callback) {
        this.showDismissCallback = callback;
        return this;
    }

    public GuideBuilder setTargetActionCallback(ActionCallback callback) {
        this.targetActionCallback = callback;
        return this;
    }

    public GuideBuilder setMaskActionCallback(ActionCallback callback) {
        this.maskActionCallback = callback;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * Each call makes a new Guide from the same builder, so one builder can yield several guides.
     */
    public Guide build() {
        return new Guide(this);
    }

    /**
     * Called with the touched view and the guide; one instance serves targetActionCallback and
     * another maskActionCallback.
     */
    public interface ActionCallback {
        void onGuideAction(View view, Guide guide);
    }

    /**
     * Called when the guide is shown and when it is dismissed.
     */
    public interface ShowDismissCallback {
        void onDismiss();

        void onGuideShow();
    }
}
