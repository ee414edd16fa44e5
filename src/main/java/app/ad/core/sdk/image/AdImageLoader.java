package app.ad.core.sdk.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads ad images into ImageViews with Glide: an optional placeholder and error drawable, and
 * rounded corners when a radius (px) is given. The $default methods are the Kotlin default-argument
 * forms the renderers call: each set bit of the mask takes that argument's default (0).
 */
public final class AdImageLoader {
    public static final Companion Companion = new Companion();
    private static final AdImageLoader INSTANCE = new AdImageLoader();

    public static final class Companion {
        public final AdImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public final void loadImage(ImageView view, String url, int placeholderRes, int errorRes, int radius) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            request = request.error(errorRes);
        }
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(view);
    }

    public final void displayImage(ImageView view, String url, int placeholderRes, int errorRes, int radius) {
        loadImage(view, url, placeholderRes, errorRes, radius);
    }

    public static void loadImage$default(AdImageLoader loader, ImageView view, String url, int placeholderRes,
                                         int errorRes, int radius, int mask, Object marker) {
        loader.loadImage(view, url, (mask & 4) != 0 ? 0 : placeholderRes, (mask & 8) != 0 ? 0 : errorRes,
                (mask & 16) != 0 ? 0 : radius);
    }

    public static void displayImage$default(AdImageLoader loader, ImageView view, String url, int placeholderRes,
                                            int errorRes, int radius, int mask, Object marker) {
        loadImage$default(loader, view, url, placeholderRes, errorRes, radius, mask, marker);
    }
}
