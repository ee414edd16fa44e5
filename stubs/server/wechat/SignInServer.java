package server.wechat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for WeChat's sign-in endpoints, answering in their JSON shapes ({"errcode","errmsg"} on
 * errors): /sns/oauth2/access_token gives a token for a code that issueCode handed out (once),
 * /sns/oauth2/refresh_token a new access token for a refresh token, /sns/userinfo the profile of a
 * token's user. The apps and users are its own data.
 */
public final class SignInServer extends LocalServer {

    /**
     * This value is only reported in token answers: access and refresh tokens stay valid for the
     * life of this server, unlike WeChat, where an access token lapses after this many seconds and
     * a refresh token after thirty days.
     */
    public static final int EXPIRES_IN = 7200;

    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    private final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public void addApp(String appId, String appSecret) {
        secrets.put(appId, appSecret);
    }

    /** What WeChat does when the user agrees to sign in: a one-time code for that user. */
    public String issueCode(String openId, String nickname) {
        nicknames.put(openId, nickname);
        String code = UUID.randomUUID().toString();
        codes.put(code, openId);
        return code;
    }

    @Override
    String answer(String path, Map<String, String> q) {
        try {
            switch (path) {
                case "/sns/oauth2/access_token": {
                    // The grant_type parameter is never read, so any value passes, while WeChat
                    // requires authorization_code here.
                    if (!String.valueOf(q.get("secret")).equals(secrets.get(q.get("appid")))) {
                        return error(40125, "invalid appsecret");
                    }
                    String openId = codes.remove(String.valueOf(q.get("code")));
                    return openId == null ? error(40029, "invalid code") : token(openId, newToken(refreshTokens, openId));
                }
                case "/sns/oauth2/refresh_token": {
                    String openId = secrets.containsKey(q.get("appid")) ? refreshTokens.get(String.valueOf(q.get("refresh_token"))) : null;
                    return openId == null ? error(40030, "invalid refresh_token") : token(openId, q.get("refresh_token"));
                }
                case "/sns/userinfo": {
                    String openId = accessTokens.get(String.valueOf(q.get("access_token")));
                    if (openId == null || !openId.equals(q.get("openid"))) {
                        return error(40001, "invalid credential, access_token is invalid");
                    }
                    return new JSONObject().put("openid", openId).put("nickname", nicknames.get(openId))
                            .put("sex", 0).put("province", "").put("city", "").put("country", "")
                            .put("headimgurl", "").put("privilege", new JSONArray()).toString();
                }
                default:
                    return error(40066, "invalid url");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken(Map<String, String> tokens, String openId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openId);
        return token;
    }

    private String token(String openId, String refreshToken) throws JSONException {
        return new JSONObject().put("access_token", newToken(accessTokens, openId))
                .put("expires_in", EXPIRES_IN).put("refresh_token", refreshToken)
                .put("openid", openId).put("scope", "snsapi_userinfo").toString();
    }

    private static String error(int code, String message) throws JSONException {
        return new JSONObject().put("errcode", code).put("errmsg", message).toString();
    }
}
