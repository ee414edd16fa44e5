package ads.feed;

/**
 * String key-value store; get gives null or "" for a missing key.
 */
public interface StringStore {
    String get(String key);

    void put(String key, String value);
}
