package app.base.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's compiler generates GlideApp, GlideRequests and GlideRequest from it.
 */
@GlideModule
public final class FeedGlideModule extends AppGlideModule {
}
