package app.base.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Cross-fade of the feed images. */
val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().build()
