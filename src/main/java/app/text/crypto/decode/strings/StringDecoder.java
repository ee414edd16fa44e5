package app.text.crypto.decode.strings;

/**
 * Stands for strings the app hides. Nothing is decoded: each method returns its own name as the
 * key.
 */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public static String powerConnectedEvent() {
        return "powerConnectedEvent";
    }

    public static String powerDisconnectedEvent() {
        return "powerDisconnectedEvent";
    }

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
