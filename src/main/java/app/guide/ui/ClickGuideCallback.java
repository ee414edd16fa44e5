/*
 * A guide action callback that first passes the tapped view to an optional click listener and then
 * dismisses the guide. A null listener or guide skips that step. GuideFactory.showSimpleGuide uses
 * it for taps on the target.
 */
package app.guide.ui;

import android.view.View;

import app.main.widget.guide.Guide;
import app.guide.ui.GuideBuilder;

public final class ClickGuideCallback implements GuideBuilder.ActionCallback {
    public final View.OnClickListener listener;

    public ClickGuideCallback(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onGuideAction(View view, Guide guide) {
        // The field is copied to a local before the null check and the call.
        var listener = this.listener;
        if (listener != null) {
            listener.onClick(view);
        }

        if (guide != null) {
            guide.dismiss();
        }
    }
}
