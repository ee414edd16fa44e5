/*
 * Connects a guide's show and dismiss events to two optional Boolean consumers. Each consumer is
 * passed true when its event fires, and a null consumer turns that event into a no-op.
 * GuideFactory.showGuide builds this from its own onShow and onDismiss arguments.
 */
package app.guide.ui;

import app.main.common.callback.ValueConsumer;
import app.guide.ui.GuideBuilder;

public final class GuideDismissAndShowCallback implements GuideBuilder.ShowDismissCallback {
    public final ValueConsumer<Boolean> onShow;
    public final ValueConsumer<Boolean> onDismiss;

    public GuideDismissAndShowCallback(
            ValueConsumer<Boolean> onShow,
            ValueConsumer<Boolean> onDismiss
    ) {
        this.onShow = onShow;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onDismiss() {
        var onDismiss = this.onDismiss;
        if (onDismiss != null) {
            // The constant true carries no extra state; only the fact that dismissal happened is
            // reported.
            onDismiss.accept(true);
        }
    }

    @Override
    public void onGuideShow() {
        var onShow = this.onShow;
        if (onShow != null) {
            onShow.accept(true);
        }
    }
}
