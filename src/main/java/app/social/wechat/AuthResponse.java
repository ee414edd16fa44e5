package app.social.wechat;

/** WeChat's reply to an auth request (SendAuth.Resp): the code to exchange for a token. */
public class AuthResponse {

    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
