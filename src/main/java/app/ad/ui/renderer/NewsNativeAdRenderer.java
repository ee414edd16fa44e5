/*
 * Builds the news-style native ad view. It inflates the layout into the parent, puts the ad's own
 * view in a container, and fills in the title, description, button text and optional logo. The
 * container, title, description and button go to the data's exposure callback right away if the
 * parent is attached, or through a NewsAttachListener on first attach.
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
import app.ad.ui.databinding.AdRenderNewsNativeBinding;

public final class NewsNativeAdRenderer
    implements NativeAdRenderer {

    @Override
    public View createView(
        Context context,
        ViewGroup parent,
        AdNativeData data
    ) {
        // Because attachToRoot is true, the layout is added to parent here, and the returned root
        // already has that parent.
        AdRenderNewsNativeBinding binding =
            AdRenderNewsNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // Clearing before the add leaves exactly one child in the container, even if the layout
        // declared others.
        binding.containerLayout.removeAllViews();
        // The ad view becomes the container's only child, filling it in both directions.
        binding.containerLayout.addView(data.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDesc());
        binding.adBtn.setText(data.getButtonText());

        Bitmap bitmap = data.getLogo();
        // The logo is shown only for a non-null, unrecycled bitmap; otherwise it keeps its layout
        // visibility.
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(bitmap);
        }
        // The clickable views are handed over only once the parent is attached to a window.
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(binding.containerLayout);
            clickViews.add(binding.adTitleTv);
            clickViews.add(binding.adDescTv);
            clickViews.add(binding.adBtn);
            Function1 callback = data.getExposureCallback();
            if (callback != null) {
                callback.invoke(clickViews);
            }
        } else {
            // Without this deferral, the callback would get views that are not yet in a window.
            parent.addOnAttachStateChangeListener(new NewsAttachListener(parent,binding,data));
        }
        return binding.getRoot();
    }
}
