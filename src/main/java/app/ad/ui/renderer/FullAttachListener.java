/*
 * Waits until the parent view is attached to a window, then passes six views of the full layout to
 * the ad data's exposure callback. FullNativeAdRenderer registers it only when the parent is not
 * yet attached. The detach callback does nothing.
 */
package app.ad.ui.renderer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.ui.databinding.AdRenderFullNativeBinding;

public final class FullAttachListener implements View.OnAttachStateChangeListener {
        public final View parent;
        public final AdRenderFullNativeBinding binding;
        public final AdNativeData data;

        public FullAttachListener(View parent,
                                  AdRenderFullNativeBinding binding,
                                  AdNativeData data) {
            this.parent = parent;
            this.binding = binding;
            this.data = data;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Removing itself first means the hand-off runs once, even if the parent is later
            // detached and attached again.
            parent.removeOnAttachStateChangeListener(this);
            // These are the same six views, in the same order, as in the attached branch of
            // FullNativeAdRenderer.createView, so keep the two lists in step.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(binding.containerLayout);
            clickViews.add(binding.adIconIv);
            clickViews.add(binding.adTitleTv);
            clickViews.add(binding.adDescTv);
            clickViews.add(binding.adLottie);
            clickViews.add(binding.adBtnTv);
            Function1 callback = data.getExposureCallback();
            if (callback != null) {
                callback.invoke(clickViews);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
