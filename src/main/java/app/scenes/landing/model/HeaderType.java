package app.scenes.landing.model;

/** The header (and content) variants of the landing screen. */
public enum HeaderType {
    DEFAULT,
    CLEAN,
    SPEED
}
