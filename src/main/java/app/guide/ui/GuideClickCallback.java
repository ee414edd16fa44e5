/*
 * A guide action callback that calls an optional click listener with the tapped view and then
 * dismisses the guide. A null listener or guide skips that step. GuideFactory.showGuide uses it
 * for taps on the highlighted target.
 */
package app.guide.ui;

import android.view.View;

import app.main.widget.guide.Guide;
import app.guide.ui.GuideBuilder;

public final class GuideClickCallback implements GuideBuilder.ActionCallback {
    public final View.OnClickListener listener;

    public GuideClickCallback(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onGuideAction(View view, Guide guide) {
        // The listener runs before dismissal, so it can still act while the guide is visible.
        var listener = this.listener;
        if (listener != null) {
            listener.onClick(view);
        }

        if (guide != null) {
            guide.dismiss();
        }
    }
}
