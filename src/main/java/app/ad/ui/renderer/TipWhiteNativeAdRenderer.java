/*
 * Builds the white tip-style native ad view. It inflates the layout into the parent, loads the
 * icon from its URL, and sets the title and optional logo. The logo and title views go to the
 * data's exposure callback at once if the parent is attached, or through a TipWhiteAttachListener
 * on attach. Clicks on the click area reach the data's click listener through
 * TipWhiteClickListener.
 */
package app.ad.ui.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ad.core.sdk.nativead.render.NativeAdRenderer;
import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.core.sdk.image.AdImageLoader;
import app.ad.ui.databinding.AdRenderTipWhiteNativeBinding;

public final class TipWhiteNativeAdRenderer
    implements NativeAdRenderer {

    @Override
    public View createView(
        Context context,
        ViewGroup parent,
        AdNativeData data
    ) {
        // attachToRoot is true, so the returned root is already inside parent.
        AdRenderTipWhiteNativeBinding binding =
            AdRenderTipWhiteNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // Mask 28 leaves the three trailing int arguments at their defaults.
        AdImageLoader.loadImage$default(AdImageLoader.Companion.getInstance(), binding.adIconIv, data.getIconUrl(), 0, 0, 0, 28, null);
        binding.adTitleTv.setText(data.getTitle());
        Bitmap bitmap = data.getLogo();
        // Only a non-null, unrecycled bitmap is shown; otherwise the logo view keeps its layout
        // visibility.
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(bitmap);
        }
        // The clickable views are handed over only once the parent is attached to a window.
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickViews = new ArrayList<>();
            // adLogoIv is passed even when no logo bitmap was set.
            clickViews.add(binding.adLogoIv);
            clickViews.add(binding.adTitleTv);
            Function1 callback = data.getExposureCallback();
            if (callback != null) {
                callback.invoke(clickViews);
            }
        } else {
            parent.addOnAttachStateChangeListener(new TipWhiteAttachListener(parent,binding,data));
        }

        binding.adClickArea.setOnClickListener(new TipWhiteClickListener(data));
        return binding.getRoot();
    }
}
