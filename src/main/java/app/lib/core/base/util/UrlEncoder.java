/*
 * Wraps java.net.URLEncoder so callers get form-style encoding, where a space becomes +, without
 * handling a checked exception.
 */
package app.lib.core.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEncoder {

    private UrlEncoder() {
    }

    /** URL-encodes the text in UTF-8. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
