/*
 * Waits until the parent view is attached to a window, then passes four views of the news layout
 * to the ad data's exposure callback. NewsNativeAdRenderer registers it only when the parent is
 * not yet attached, and detaching does nothing.
 */
package app.ad.ui.renderer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.ui.databinding.AdRenderNewsNativeBinding;

public final class NewsAttachListener implements View.OnAttachStateChangeListener {
        public final View parent;
        public final AdRenderNewsNativeBinding binding;
        public final AdNativeData data;

        public NewsAttachListener(View parent,
                                  AdRenderNewsNativeBinding binding,
                                  AdNativeData data) {
            this.parent = parent;
            this.binding = binding;
            this.data = data;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Unregistering before the hand-off means a later re-attach does not pass the views a
            // second time.
            parent.removeOnAttachStateChangeListener(this);
            // These must match the four views, in the same order, in NewsNativeAdRenderer's
            // attached branch.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(binding.containerLayout);
            clickViews.add(binding.adTitleTv);
            clickViews.add(binding.adDescTv);
            clickViews.add(binding.adBtn);
            Function1 callback = data.getExposureCallback();
            if (callback != null) {
                callback.invoke(clickViews);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
