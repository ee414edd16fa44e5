package app.text.crypto.decode.strings;

/**
 * Stands for strings the app hides: each method returns its own name as the key.
 */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public final String messageEvent() {
        return "messageEvent";
    }

    public final String retryEvent() {
        return "retryEvent";
    }

    public final String successEvent() {
        return "successEvent";
    }

    public final String errorEvent() {
        return "errorEvent";
    }
}
