/*
 * Holds a WeChat user profile and fills it from a JSON reply through parse. On success status
 * becomes 1; on failure it is 0, and message is set when the reply carries an error or cannot be
 * read. Callers can also set the access token, the status and the message directly.
 */
package app.social.wechat;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's WeChat profile from sns/userinfo; status 1 when it was read, else 0 with a message. */
public class UserInfo {

    public String openId;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headImgUrl;
    public String unionId;

    private String accessToken;
    private int status;
    private String message;

    public boolean parse(String body) {
        // Status is reset first, so a failed parse never keeps the 1 from an earlier success.
        // Profile fields from that earlier parse are kept.
        status = 0;
        // Null or empty input fails and leaves message unchanged.
        if (body == null || body.isEmpty()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(body);
            // A reply such as errcode 1 with an errmsg fails, and errmsg becomes the message; a
            // reply without errcode counts as 0.
            if (json.optInt("errcode", 0) != 0) {
                message = json.optString("errmsg");
                return false;
            }
            // openid is the only required key: getString throws when it is missing, and control
            // moves to the catch. Every other key falls back to an empty string or 0.
            openId = json.getString("openid");
            nickname = json.optString("nickname");
            sex = json.optInt("sex");
            province = json.optString("province");
            city = json.optString("city");
            country = json.optString("country");
            headImgUrl = json.optString("headimgurl");
            unionId = json.optString("unionid");
            status = 1;
            return true;
        } catch (JSONException e) {
            message = e.getMessage();
            return false;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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
