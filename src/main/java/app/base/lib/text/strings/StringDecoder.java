package app.base.lib.text.strings;

/**
 * Stands for strings the app hides: each method returns its own name as the key.
 */
public final class StringDecoder {
    public static final StringDecoder instance = new StringDecoder();

    public final String cacheLoadTag() {
        return "cacheLoadTag";
    }

    public final String cacheReadTag() {
        return "cacheReadTag";
    }

    public final String cacheSaveTag() {
        return "cacheSaveTag";
    }

    public final String feedCacheKey() {
        return "feedCacheKey";
    }
}
