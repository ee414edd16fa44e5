package ads.feed.ui.style;

/**
 * Style of an ad row in the feed.
 */
public final class AdStyles {
    private static final AdStyles DEFAULT = new AdStyles();

    public static AdStyles defaultStyle() {
        return DEFAULT;
    }
}
