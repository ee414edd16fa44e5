/*
 * Waits until the parent view is attached to a window, then passes the tip layout's logo and title
 * views to the ad data's exposure callback. TipWhiteNativeAdRenderer registers it only when the
 * parent is not yet attached, and the detach callback does nothing.
 */
package app.ad.ui.renderer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.ui.databinding.AdRenderTipWhiteNativeBinding;

public final class TipWhiteAttachListener implements View.OnAttachStateChangeListener {
        public final View parent;
        public final AdRenderTipWhiteNativeBinding binding;
        public final AdNativeData data;

        public TipWhiteAttachListener(View parent,
                                  AdRenderTipWhiteNativeBinding binding,
                                  AdNativeData data) {
            this.parent = parent;
            this.binding = binding;
            this.data = data;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Removing itself first makes the hand-off run once per listener.
            parent.removeOnAttachStateChangeListener(this);
            // The list holds the same two views, in the same order, as the attached branch of
            // TipWhiteNativeAdRenderer.createView.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(binding.adLogoIv);
            clickViews.add(binding.adTitleTv);
            Function1 callback = data.getExposureCallback();
            if (callback != null) {
                callback.invoke(clickViews);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
