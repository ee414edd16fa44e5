/*
 * Shares one Gson instance and parses a JSON array into a List of the given class.
 */
package lib.json.quick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GsonQuick {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json, Class<T> type) {
        // getParameterized builds List<type> at runtime, so Gson creates elements of that class.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
