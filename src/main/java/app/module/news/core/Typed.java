package app.module.news.core;

/**
 * Something with a content type (see ContentType).
 */
public interface Typed {
    int getType();
}
