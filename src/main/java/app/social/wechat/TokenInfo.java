package app.social.wechat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access token of a WeChat login, read from the JSON of sns/oauth2/access_token or
 * sns/oauth2/refresh_token. time is when it was received (ms), expiresIn its life in seconds.
 */
public class TokenInfo {

    public enum ErrorCode {
        ERR_OK,
        /** No answer from the server. */
        ERR_HTTP,
        /** The answer is not token JSON. */
        ERR_JSON,
        /** WeChat answered errcode, e.g. an invalid or used code. */
        ERR_SERVER
    }

    public String accessToken;
    public String openId;
    public String refreshToken;
    public long time;
    public int expiresIn;
    public ErrorCode errorCode;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("errcode", 0) != 0) {
                errorCode = ErrorCode.ERR_SERVER;
                return false;
            }
            accessToken = json.getString("access_token");
            expiresIn = json.getInt("expires_in");
            refreshToken = json.getString("refresh_token");
            openId = json.getString("openid");
            time = System.currentTimeMillis();
            errorCode = ErrorCode.ERR_OK;
            return true;
        } catch (JSONException e) {
            errorCode = ErrorCode.ERR_JSON;
            return false;
        }
    }
}
