/*
 * Passes guide show and dismiss events to two optional Boolean consumers, giving each true when
 * its event fires and skipping any consumer that is null. GuideFactory.showSimpleGuide builds this
 * from its onShow and onDismiss arguments.
 */
package app.guide.ui;

import app.main.common.callback.ValueConsumer;
import app.guide.ui.GuideBuilder;

public final class GuideDismissCallback implements GuideBuilder.ShowDismissCallback {
    public final ValueConsumer<Boolean> onShow;
    public final ValueConsumer<Boolean> onDismiss;

    public GuideDismissCallback(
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
            onDismiss.accept(true);
        }
    }

    @Override
    public void onGuideShow() {
        var onShow = this.onShow;
        if (onShow != null) {
            // onShow is passed true every time the guide is shown.
            onShow.accept(true);
        }
    }
}
