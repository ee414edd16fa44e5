package server.wechat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.lib.core.base.util.QueryParser;
import app.lib.core.base.util.UrlEncoder;

/**
 * Stand-in for the WeChat credential server, GET /getWxApp/v2?value=<URL-encoded
 * "pid=..&..&package=<package>">. It answers the credentials it holds for the package, as
 * "resultCode=0&appid=..&mchid=..&apikey=..&appsecret=..&notifyurl=..", or "resultCode=1" for a
 * package it does not know.
 */
public final class CredentialServer extends LocalServer {

    private final Map<String, String> apps = new ConcurrentHashMap<>();

    public void addApp(String packageName, String appId, String mchId, String apiKey,
                       String appSecret, String notifyUrl) {
        apps.put(packageName, "resultCode=0&appid=" + UrlEncoder.encode(appId)
                + "&mchid=" + UrlEncoder.encode(mchId) + "&apikey=" + UrlEncoder.encode(apiKey)
                + "&appsecret=" + UrlEncoder.encode(appSecret)
                + "&notifyurl=" + UrlEncoder.encode(notifyUrl));
    }

    @Override
    String answer(String path, Map<String, String> query) {
        Map<String, String> value = QueryParser.parse(query.get("value"));
        String answer = value == null ? null : apps.get(String.valueOf(value.get("package")));
        return "/getWxApp/v2".equals(path) && answer != null ? answer : "resultCode=1";
    }
}
