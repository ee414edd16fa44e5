package ads.request;

/**
 * Request for one ad placement.
 */
public final class AdRequest {
    public final String adCode;

    public AdRequest(String adCode) {
        this.adCode = adCode;
    }

    public final String getAdCode() {
        return adCode;
    }
}
