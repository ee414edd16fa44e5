package app.core.framework.support.net.account;

/**
 * Reply of a saved account record: the key it was saved under.
 */
public final class AccountResponse {
    private final String key;

    public AccountResponse(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
