/*
 * A stateless singleton action callback that only dismisses the guide and ignores the view.
 * GuideFactory.showSimpleGuide installs it for mask taps.
 */
package app.guide.ui;

import android.view.View;

import app.main.widget.guide.Guide;
import app.guide.ui.GuideBuilder;

public final class EmptyGuideCallback implements GuideBuilder.ActionCallback {
    public static final EmptyGuideCallback INSTANCE;

    static {
        INSTANCE = new EmptyGuideCallback();
    }

    @Override
    public final void onGuideAction(View view, Guide guide) {
        // A null guide makes the call a no-op.
        if (guide != null) {
            guide.dismiss();
        }
    }
}
