/*
 * Parses JSON into a given class with one shared Gson instance; Gson gives null for null or empty
 * input.
 */
package app.common.util.json;

import com.google.gson.Gson;

/**
 * JSON to objects with Gson.
 */
public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();
    private static final Gson GSON = new Gson();

    public final <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
