/*
 * A guide action callback that calls an optional click listener with the tapped view and then
 * dismisses the guide, skipping either step when its value is null. GuideFactory.showGuide uses it
 * for mask taps with changeStyleClickListener.
 */
package app.guide.ui;

import android.view.View;

import app.main.widget.guide.Guide;
import app.guide.ui.GuideBuilder;

public final class ListenerGuideCallback implements GuideBuilder.ActionCallback {
    public final View.OnClickListener listener;

    public ListenerGuideCallback(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onGuideAction(View view, Guide guide) {
        var listener = this.listener;
        if (listener != null) {
            listener.onClick(view);
        }

        if (guide != null) {
            // The guide is dismissed even when no listener is set.
            guide.dismiss();
        }
    }
}
