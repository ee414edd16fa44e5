package route.api.core.provider;

/**
 * Supplies a value when asked, e.g. the page of a navigation tab.
 */
public interface Provider<T> {
    T get();
}
