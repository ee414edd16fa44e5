package core.text.strings;

/**
 * Stands for strings the app hides: each method returns its own name as the key.
 */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public final String adLoadedMessage() {
        return "adLoadedMessage";
    }

    public final String feedAdCode() {
        return "feedAdCode";
    }

    public final String feedLogTag() {
        return "feedLogTag";
    }

    public final String adErrorMessage() {
        return "adErrorMessage";
    }

    public final String adErrorDetail() {
        return "adErrorDetail";
    }

    public final String adLoadStartMessage() {
        return "adLoadStartMessage";
    }

    public final String feedLoadStartMessage() {
        return "feedLoadStartMessage";
    }
}
