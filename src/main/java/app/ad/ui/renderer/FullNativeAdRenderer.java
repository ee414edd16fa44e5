/*
 * Builds the full-size native ad view. It inflates the layout into the parent, puts the ad's own
 * view in a container, fills in the icon, title, description, button text and optional logo, and
 * starts a looping Lottie animation. If the parent is already attached, six clickable views go to
 * the data's exposure callback right away; otherwise a FullAttachListener hands them over on
 * attach. Clicks on the click area reach the data's click listener through FullClickListener.
 */
package app.ad.ui.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ad.core.sdk.nativead.render.NativeAdRenderer;
import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.core.util.display.DensityUtils;
import app.ad.core.sdk.image.AdImageLoader;
import app.ad.ui.databinding.AdRenderFullNativeBinding;

public final class FullNativeAdRenderer
    implements NativeAdRenderer {

    @Override
    public View createView(
        Context context,
        ViewGroup parent,
        AdNativeData data
    ) {
        // attachToRoot is true, so the inflated layout is already a child of parent. The root
        // returned at the end must not be added again, because Android throws when a view that
        // already has a parent is added.
        AdRenderFullNativeBinding binding =
            AdRenderFullNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // Clearing first makes the ad view the container's only child, whatever the container
        // already held.
        binding.containerLayout.removeAllViews();
        // The height is fixed from 180 dp rather than wrapped to the ad view.
        binding.containerLayout.addView(
            data.getAdView(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(180.0F))
        );

        // Mask 28 leaves the three trailing int arguments at their defaults.
        AdImageLoader.displayImage$default(AdImageLoader.Companion.getInstance(), binding.adIconIv, data.getIconUrl(), 0, 0, 0, 28, null);
        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDesc());
        binding.adBtnTv.setText(data.getButtonText());

        Bitmap bitmap = data.getLogo();
        // A recycled bitmap cannot be drawn, so the logo view keeps the visibility set in the
        // layout unless the bitmap is non-null and live.
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(bitmap);
        }

        LottieAnimationView lottie = binding.adLottie;
        // Lottie resolves both paths inside the app's assets, and it loads the images referenced
        // by data.json from this folder.
        lottie.setImageAssetsFolder("ad/adbtn/images");
        lottie.setAnimation("ad/adbtn/data.json");
        lottie.setRepeatCount(LottieDrawable.INFINITE);
        lottie.playAnimation();

        // The clickable views are handed over only once the parent is attached to a window.
        if (ViewCompat.isAttachedToWindow(parent)) {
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
        } else {
            // The listener keeps parent, binding and data until the first attach, when it removes
            // itself.
            parent.addOnAttachStateChangeListener(new FullAttachListener(parent,binding,data));
        }

        // The click area gets its own listener, apart from the six views passed to the exposure
        // callback.
        binding.adClickArea.setOnClickListener(new FullClickListener(data));
        return binding.getRoot();
    }
}
