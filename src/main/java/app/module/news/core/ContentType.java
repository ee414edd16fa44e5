package app.module.news.core;

/**
 * Names of the content types (the type codes of ads.feed.FeedConstants).
 */
public final class ContentType {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String nameOf(int type) {
            return type == 4 ? "native" : type == 0 ? "none" : String.valueOf(type);
        }
    }
}
