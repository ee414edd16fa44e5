package app.common.core.feature.clean.manager;

/**
 * Remembers where the clean feature was opened from (2 = the navigation tab).
 */
public final class CleanManager {
    private static final CleanManager INSTANCE = new CleanManager();

    private int source;

    public static CleanManager getInstance() {
        return INSTANCE;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
