package app.lib.core.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class QueryParser {

    private QueryParser() {
    }

    /**
     * Parses "k=v&k=v" text into a map of URL-decoded keys and values. Returns null when the text
     * is null, holds no pair or does not decode.
     */
    public static Map<String, String> parse(String text) {
        if (text == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : text.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return null;
            }
        }
        return params.isEmpty() ? null : params;
    }
}
