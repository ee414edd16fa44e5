package ads.source;

/**
 * Which content source feeds a page ("360" for the news server).
 */
public final class SourceConfig {
    private String source = "";

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
