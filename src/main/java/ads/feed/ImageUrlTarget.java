/*
 * Loads a remote image into a view with Glide, cross-fading in over a light gray placeholder.
 */
package ads.feed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.base.glide.GlideApp;
import app.base.glide.GlideExtKt;
import app.base.glide.GlideRequest;
import app.base.glide.GlideRequests;

public final class ImageUrlTarget extends FeedImage {

    public String url;

    public ImageUrlTarget(String url) {
        this.url = url;
    }

    @Override
    public void loadInto(View view) {
        // A view that is not an ImageView is ignored, and nothing is loaded.
        ImageView image = (ImageView) (view instanceof ImageView ? view : null);
        GlideRequests requests = null;
        if (image != null) {
            requests = GlideApp.with(image);
            GlideRequest<Drawable> glideRequest = requests.load(url);
            // GlideApp.with ties the request to the ImageView's lifecycle. 0xFFF2F2F2 is an opaque
            // light gray that shows until the image arrives.
            glideRequest
                    .transition(DrawableTransitionOptions.withCrossFade(GlideExtKt.getCrossFadeFactory()))
                    .placeholder(new ColorDrawable(0xFFF2F2F2))
                    .into(image);
        }
    }
}
