package app.module.news.core;

import ads.feed.FeedConstants;

/**
 * Names of the content types (the type codes of ads.feed.FeedConstants).
 */
public final class ContentType {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String nameOf(int type) {
            return type == FeedConstants.TYPE_NATIVE ? "native" : type == FeedConstants.TYPE_NONE ? "none" : String.valueOf(type);
        }
    }
}
