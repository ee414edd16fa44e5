package app.social.wechat;

/** Outcome of a login: status 0 failed, 1 signed in, 2 cancelled, a message, the token and the auth reply. */
public class AuthResult {

    private final TokenInfo tokenInfo = new TokenInfo();
    private final AuthResponse authResponse = new AuthResponse();

    private int status;
    private String message;

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public AuthResponse getAuthResponse() {
        return authResponse;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
