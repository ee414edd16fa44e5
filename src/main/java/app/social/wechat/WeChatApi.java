/*
 * Wraps the WeChat SDK for one app: it loads the app's credentials, registers with the SDK, sends
 * share, mini program and login requests, and turns SDK replies into result callbacks. initWxApi
 * must run first. It reads credentials from bundled XML assets and from a cached or fetched config
 * string, and only after that do isInited and isWxInitialized let shares and logins through. Share
 * methods start a delayed task that sends from the main thread, and onShareResponse reports to the
 * single shareCallback that the latest share set. Login sends an auth request with a random state,
 * checks the returned state in onAuthResponse, then trades the code for a token in the background
 * and caches it in authResult for reuse or refresh.
 */
package app.social.wechat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vimedia.core.kinetic.common.param.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.lib.core.platform.context.ContextHolder;
import app.lib.core.base.http.HttpClient;
import app.lib.core.base.util.ImageUtil;
import app.lib.core.base.util.Logger;
import app.lib.core.base.util.MainThreadRunner;
import app.lib.core.base.util.QueryParser;
import app.lib.core.base.util.ThreadPoster;
import app.lib.core.base.util.UrlEncoder;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class WeChatApi {

    /**
     * Set from a matching wxids asset in initWxApi, and replaced by parseAuthConfig when a config
     * holds all five values; it is read at every registerApp call and in the token URLs.
     */
    public static String appId = "";

    /**
     * Like apiKey and notifyUrl below, written only by parseAuthConfig, in the same locked block
     * as appId.
     */
    public static String mchId = "";

    public static String apiKey = "";

    /**
     * Taken from the asset's appkey element or from the config's appsecret; AccessTokenTask sends
     * it when trading an auth code for a token.
     */
    public static String appSecret = "";

    public static String notifyUrl = "";

    /**
     * Created in initWxApi; every registerApp, sendReq and installed check goes through it, so
     * initWxApi must run before any of them.
     */
    public IWXAPI wxApi;

    /**
     * The last successful login, set only when a token exchange or refresh succeeds; checkAndLogin
     * reuses or refreshes its token.
     */
    public AuthResult authResult = null;
    public UserInfo userInfo = null;

    /**
     * Set by each checkAndLogin call. onAuthResponse, RefreshLoginTask and AccessTokenTask all
     * report to whichever callback is stored here when they finish. shareCallback is a single slot
     * that each share's runnable overwrites.
     */
    public LoginCallback loginCallback = null;
    public ShareResultCallback shareCallback = null;

    /**
     * isInited turns true when init completes in initWxApi, and isWxInitialized when initWxInfo
     * has registered the app. checkShareReady needs both, while checkAndLogin checks only the
     * second.
     */
    public boolean isInited  = false;
    public boolean isWxInitialized = false;

    private static final String PREFS_NAME = "libSocialPrefsFile";

    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    /**
     * Random state of the pending auth request, written by sendAuthRequest on the main thread and
     * read and cleared by onAuthResponse; null means no request is waiting.
     */
    private volatile String authState = null;

    /**
     * 0 means not loaded, 1 means a fetch is running and 2 means credentials are stored; it is
     * changed only under this object's lock.
     */
    public int wxInfoState = 0;
    /**
     * Added to under the lock in loadWxInfo, and drained on the main thread by parseAuthConfig
     * once state 2 is reached.
     */
    public List<WxInfoCallback> pendingInitCallbacks = new ArrayList<WxInfoCallback>();

    public interface LoginCallback {
        void onLoginResult(AuthResult result);
    }

    /**
     * Share results carry status 1 for success, 2 for cancelled and 0 for any failure or unready
     * state.
     */
    public interface ShareResultCallback {
        void onShareResult(ShareResult result);
    }

    public interface UserInfoCallback {
        void onUserInfo(UserInfo info);
    }

    /**
     * In this code it is only ever called with true.
     */
    public interface WxInfoCallback {
        void onWxInfoLoaded(boolean success);
    }

    /**
     * Called only with true; initWxApi never reports false, so a listener gets no call when
     * neither config source succeeds.
     */
    public interface InitListener {
        void onInitResult(boolean result);
    }

    public static WeChatApi instance = null;

    /**
     * Created on first call and kept in the public static field; checkShareReady and checkAndLogin
     * ask this instance whether WeChat is ready, not the receiver.
     */
    public static WeChatApi getInstance() {
        if (instance == null) {
            instance = new WeChatApi();
        }

        return instance;
    }

    /**
     * Returns false before initWxInfo has run, without touching wxApi; after that, the SDK
     * decides.
     */
    public boolean isWxAppInstalled() {
        if (!isWxInitialized) {
            return false;
        }

        return wxApi.isWXAppInstalled();
    }

    public boolean isWxInitialized() {
        if (!isWxInitialized) {
            return false;
        }

        return true;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The system property "server.<host>" (e.g. server.api.weixin.qq.com=http://127.0.0.1:8080)
     * points the URL's scheme and host at another server, such as a local stand-in; unset, the URL
     * stays as given.
     */
    static String serverUrl(String url) {
        // The host runs from index 8 up to the first slash after it. The property value replaces
        // everything before that slash, so the path and query are kept as given.
        int path = url.indexOf('/', "https://".length());
        String server = System.getProperty("server." + url.substring("https://".length(), path));
        return server == null ? url : server + url.substring(path);
    }

    /**
     * Stores the callback in the api's single shareCallback slot, replacing the previous one, and
     * returns it unchanged.
     */
    public static ShareResultCallback setShareCallback(WeChatApi api, ShareResultCallback callback) {
        api.shareCallback = callback;
        return callback;
    }

    /**
     * Static entry point used by the share runnables; it forwards to sendMediaMessage on the given
     * instance.
     */
    public static void relayMediaMessage(WeChatApi api, String title, String description,
                                         int flag, Bitmap bitmap, WXMediaMessage.IMediaObject mediaObject) {
        api.sendMediaMessage(title, description, flag, bitmap, mediaObject);
    }

    public final void sendMediaMessage(String title, String description,
                                  int flag, Bitmap bitmap, WXMediaMessage.IMediaObject mediaObject) {

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        msg.description = description;

        // A null or recycled bitmap is skipped, and the message goes out without a thumbnail.
        // Otherwise the bitmap is encoded into thumbData and then recycled, so the caller's bitmap
        // cannot be drawn afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            msg.thumbData = ImageUtil.encode(ImageUtil.toBytes(bitmap), true);
            Log.d("WeChatApi", "msg.thumbData.length = " + msg.thumbData.length);
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // flag is passed unchanged as the SDK's scene value, so it selects where the message goes.
        req.scene = flag;
        // The transaction id is the media type, an underscore and the current millis, or just the
        // millis when there is no media object. It is not stored, so onShareResponse does not
        // match replies against it.
        req.transaction = mediaObject == null ? String.valueOf(System.currentTimeMillis()) : mediaObject.type() + "_" + System.currentTimeMillis();

        // The app is registered again before every send, using the appId current at that moment,
        // which may have changed since initWxInfo.
        wxApi.registerApp(appId);
        wxApi.sendReq(req);
    }

    /**
     * Each share method follows the same pattern. checkShareReady reports an unready state to the
     * callback at once, and the method returns. Otherwise a new thread runs the matching task,
     * which later sends from the main thread, and the callback then gets its result only through
     * onShareResponse.
     */
    public void shareEmoji(String title, String description,
                           int flag, String emojiPath, Bitmap bitmap, ShareResultCallback callback) {

        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareEmojiTask(this, callback, emojiPath, title, description, flag, bitmap));
        thread.start();
    }

    // the second string is not used
    public void shareVideo(String videoUrl, String reserved, String title, String description,
                           int flag, Bitmap bitmap, ShareResultCallback callback) {

        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareVideoTask(this, callback, videoUrl, title, description, flag, bitmap));
        thread.start();
    }

    public void shareImage(String title, String description,
                           int flag, Bitmap bitmap, ShareResultCallback callback) {

        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareImageTask(this, callback, bitmap, title, description, flag));
        thread.start();
    }

    public void shareMiniProgram(String webpageUrl, String userName, String path,
                                 String title, String description,
                                 int flag, Bitmap bitmap, ShareResultCallback callback) {

        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareMiniProgramTask(this, callback, webpageUrl, userName, path, title, description, flag, bitmap));
        thread.start();
    }

    public void shareWebpage(String webpageUrl, String title, String description,
                             int flag, Bitmap bitmap, ShareResultCallback callback) {

        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareWebpageTask(this, callback, webpageUrl, title, description, flag, bitmap));
        thread.start();
    }

    /**
     * description becomes the text body, and title is the fallback when description is empty.
     */
    public void shareText(String title, String description, int flag, ShareResultCallback callback) {
        if (!checkShareReady(callback)) {
            return;
        }

        Thread thread = new Thread(new ShareTextTask(this, callback, description, title, flag));
        thread.start();
    }

    /**
     * Checks isInited, then whether WeChat is installed, then isWxInitialized, and stops at the
     * first check that fails, using that step's message. A failure goes to the callback
     * synchronously on the caller's thread with status 0. Success calls nothing and returns true.
     */
    public final boolean checkShareReady(ShareResultCallback callback) {
        ShareResult result = new ShareResult();
        result.setStatus(0);

        boolean isReady = false;
        String errMsg = "\u5fae\u4fe1\u5206\u4eab\u5931\u8d25\uff0c\u5c1a\u672a\u521d\u59cb\u5316\u5b8c\u6210\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        if (!isInited) {
            result.setMessage(errMsg);
        } else {
            errMsg = "\u5fae\u4fe1\u5c1a\u672a\u5b89\u88c5\uff0c\u65e0\u6cd5\u5206\u4eab\uff01";
            if (!WeChatApi.getInstance().isWxAppInstalled()) {
                result.setMessage(errMsg);
            } else {
                errMsg = "\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u65e0\u6cd5\u5206\u4eab\uff0c\u8bf7\u5347\u7ea7\u5fae\u4fe1\u7248\u672c\uff01";
                if (!WeChatApi.getInstance().isWxInitialized()) {
                    result.setMessage(errMsg);
                } else {
                    isReady = true;
                }
            }
        }

        // With a null callback, an unready share is reported only through the false return.
        if (!isReady && (callback != null)) {
            callback.onShareResult(result);
        }

        return isReady;
    }

    /**
     * Maps the SDK error code: cancel gives status 2 and OK gives 1. Auth denial and every other
     * code give 0; denial has its own message, and unlisted codes get the generic one.
     */
    public void onShareResponse(BaseResp resp) {
        ShareResult result = new ShareResult();
        String msg = "\u5206\u4eab\u5931\u8d25";
        result.setStatus(0);

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:   {
                msg = "\u5206\u4eab\u53d6\u6d88";
                result.setStatus(2);
                break;
            }


            case BaseResp.ErrCode.ERR_AUTH_DENIED:   {
                msg = "\u5206\u4eab\u88ab\u62d2\u7edd";
                result.setStatus(0);
                break;
            }


            case BaseResp.ErrCode.ERR_OK:   {
                msg = "\u5206\u4eab\u6210\u529f";
                result.setStatus(1);
                break;
            }
        }
        result.setMessage(msg);

        // Goes to the callback set by the most recent share; the slot is not cleared afterwards.
        if (shareCallback != null) {
            shareCallback.onShareResult(result);
        }
    }

    /**
     * The SDK handle is created from the holder's current activity, while the passed context is
     * used only to read assets. Credentials come from two sources: an XML file under assets/wxids
     * whose package element matches this app, and the remote config loaded by loadWxInfo.
     */
    public void initWxApi(Context context, InitListener listener, boolean isForceOnline) {

        Logger.info("WeChatApi", " init ");
        wxApi = WXAPIFactory.createWXAPI(ContextHolder.getInstance().getActivity(), null);

        boolean readInited = false;
        // Assets are read only until initWxInfo has registered the app; after that, the stored
        // appId is kept.
        if (!isWxInitialized) {
            try {

                String packageName = Utils.get_package_name();

                String files[] = context.getAssets().list("wxids");
                if (files != null && files.length > 0) {
                    // Every .xml file is checked, and a later match overrides an earlier one
                    // because the loop does not stop at the first. A file missing its package or
                    // appid element is passed over.
                    for (String filename : files) {
                        if (!filename.endsWith(".xml")) {
                            continue;
                        }

                        Element root;
                        try (InputStream is = context.getAssets().open("wxids/" + filename)) {
                            root = DocumentBuilderFactory.newInstance()
                                    .newDocumentBuilder()
                                    .parse(is)
                                    .getDocumentElement();
                        }

                        if (root == null) {
                            continue;
                        }

                        Element elementPackage = (Element) root.getElementsByTagName("package").item(0);
                        if (elementPackage == null) {
                            continue;
                        }

                        if (elementPackage.getTextContent().equalsIgnoreCase(packageName)) {
                            Element elementAppid = (Element) root.getElementsByTagName("appid").item(0);
                            if (elementAppid == null) {
                                continue;
                            }

                            appId = elementAppid.getTextContent();

                            Element elementAppkey = (Element) root.getElementsByTagName("appkey").item(0);
                            // appkey is optional; without it, appSecret keeps its previous value.
                            if (elementAppkey != null) {
                                appSecret = elementAppkey.getTextContent();
                            }

                            readInited = true;
                        }
                    }
                }
            } catch (IOException e) {
                // Any read or parse error ends the whole scan, including files not yet reached,
                // and readInited keeps whatever the earlier files set.
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }

        Logger.info("WeChatApi", " init    mIsInited = " + isInited);
        // When not yet inited, a matching asset registers the app at once and tells the listener.
        // loadWxInfo is called either way, so the remote config can still replace the asset
        // credentials.
        if (!isInited) {
            if (readInited) {
                readInited = initWxInfo();
                if (readInited) {
                    isInited = true;
                    if (listener != null) {
                        listener.onInitResult(true);
                    }
                }
            }

            final boolean tmpReadInited = readInited;
            loadWxInfo(new WxInfoCallback() {
                @Override
                public void onWxInfoLoaded(boolean success) {
                    if (success) {
                        isInited = true;
                        // The listener is told here only if the asset path did not tell it
                        // already, so one initWxApi call gives the listener at most one result.
                        if (!tmpReadInited) {
                            if (initWxInfo()) {
                                if (listener != null) {
                                    listener.onInitResult(true);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // Already inited: reports success at once without reading any config again.
            if (listener != null) {
                listener.onInitResult(true);
            }
        }
    }

    /**
     * Registers appId with the SDK the first time only, then marks the SDK ready; it always
     * returns true.
     */
    public boolean initWxInfo() {

        Logger.info("WeChatApi", " initWXInfo ");
        if (!isWxInitialized) {
            wxApi.registerApp(appId);
        }

        isWxInitialized = true;

        return true;
    }

    /**
     * With state 2 the callback runs at once on the caller's thread. With state 1 it is queued.
     * With state 0 the state becomes 1 and the fetch starts. The cached response is tried first.
     * The network request still runs either way, and its body is parsed only when the cache gave
     * no result, but it is always saved for the next start. A failed request or an empty body
     * returns early: a state still at 1 goes back to 0, so the next call fetches again, and queued
     * callbacks wait for that fetch.
     */
    public void loadWxInfo(WxInfoCallback callback) {
        Logger.info("WeChatApi", " initGetWXInfo ");
        boolean needGetWXInfo = false;
        // The state is checked and changed under the lock, so when several callers arrive at state
        // 0, just one starts the fetch and the others queue. In state 2 the callback runs while
        // this lock is held.
        synchronized (this) {
            if (wxInfoState == 2) {
                needGetWXInfo = false;
                callback.onWxInfoLoaded(true);
            } else if (wxInfoState == 1) {
                pendingInitCallbacks.add(callback);
                needGetWXInfo = false;
            } else if (wxInfoState == 0) {
                wxInfoState = 1;
                pendingInitCallbacks.add(callback);
                needGetWXInfo = true;
            }
        }

        Logger.info("WeChatApi", " initGetWXInfo  doInit = " + needGetWXInfo + " , mGetWXInfo = " + wxInfoState);
        if (needGetWXInfo) {

            boolean readSuccess = false;
            // The cached string is parsed on the calling thread. If that succeeds, parseAuthConfig
            // moves the state to 2 and hands the queued callbacks to the main thread before the
            // network request starts.
            String strWXInfo = readSavedWxInfo(ContextHolder.getInstance().getActivity());
            // readSavedWxInfo returns an empty string when nothing is saved, which counts as
            // having no cache.
            if (strWXInfo != null && strWXInfo.length() > 0) {
                Log.d("WeChatApi", "read success");
                readSuccess = parseAuthConfig(strWXInfo);
            }

            final boolean tmpReadSuccess = readSuccess;

            // The whole query string is URL-encoded and sent as the single value parameter.
            final String query = "pid=" + Utils.get_prjid() + "&lsn=" + Utils.get_lsn()
                    + "&imsi=" + Utils.get_imsi() + "&chlid=" + Utils.get_mmid()
                    + "&appid=" + Utils.get_appid() + "&imei=" + Utils.get_imei()
                    + "&package=" + Utils.get_package_name();

            Thread httpThread = new Thread() {

                @Override
                public void run() {
                    // serverUrl can redirect the host through a system property. The encoded query
                    // is appended afterwards, so the override does not touch it.
                    String url = serverUrl("https://cfg.config-host.example/getWxApp/v2?value=") + UrlEncoder.encode(query);
                    Log.d("WeChatApi", url);

                    final String body = new HttpClient()
                            .setUrl(url)
                            .execute();

                    if (body == null || body.length() == 0) {
                        // No answer: the next call fetches again; queued callbacks wait for it.
                        synchronized (WeChatApi.this) {
                            if (wxInfoState == 1) {
                                wxInfoState = 0;
                            }
                        }
                        return;
                    }

                    // With a good cache, the fetched body is not parsed here, so its credentials
                    // take effect only when a later run reads it back from the saved cache.
                    if (!tmpReadSuccess) {
                        parseAuthConfig(body);
                    }

                    ThreadPoster.post(new Runnable() {
                        public void run() {
                            saveWxInfo(ContextHolder.getInstance().getActivity(), body);
                        }
                    });
                }
            };

            httpThread.start();
        }
    }

    /**
     * Parses a query-style string such as
     * resultCode=0&appid=a&mchid=m&apikey=k&appsecret=s&notifyurl=n. It returns false when there
     * is no map, no resultCode, or a code other than 0. A non-numeric code throws
     * NumberFormatException from parseInt.
     */
    public final boolean parseAuthConfig(String strWXInfo) {
        Map<String, String> params = QueryParser.parse(strWXInfo);
        if (params == null) {
            return false;
        }

        String resultCode = params.get("resultCode");
        if (null == resultCode || Integer.parseInt(resultCode) != 0) {
            return false;
        }

        String appid = params.get("appid");
        String mchid = params.get("mchid");
        String apikey = params.get("apikey");
        String appsecret = params.get("appsecret");
        String notifyurl = params.get("notifyurl");

        if (appid == null || mchid == null || apikey == null || appsecret == null || notifyurl == null) {
            return true;
        }

        // The five values and state 2 are written together under the lock that guards wxInfoState,
        // so loadWxInfo never sees state 2 before they are set.
        synchronized (this) {
            appId = appid;
            mchId = mchid;
            apiKey = apikey;
            appSecret = appsecret;
            notifyUrl = notifyurl;
            wxInfoState = 2;
        }

        // Queued callbacks run on the main thread with true and are removed as they run. A caller
        // arriving after state 2 is never queued, because loadWxInfo calls it directly.
        MainThreadRunner.run(new Runnable() {
            @Override
            public void run() {
                Iterator<WxInfoCallback> iterator = pendingInitCallbacks.iterator();
                while (iterator.hasNext()) {
                    WxInfoCallback callback = iterator.next();
                    if (callback != null) {
                        callback.onWxInfoLoaded(true);
                    }
                    iterator.remove();
                }
            }
        });

        return true;
    }

    /**
     * Stores the raw config string under the key WeChatApi in the private prefs file; apply writes
     * it in the background, and the next readSavedWxInfo returns it.
     */
    public void saveWxInfo(Context context, String strWXInfo) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("WeChatApi", strWXInfo);
        editor.apply();
    }

    public String readSavedWxInfo(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("WeChatApi", "");
    }

    /**
     * Opens a release-type mini program by user name and path. No callback is registered, and the
     * app is registered again with the current appId before sending.
     */
    public void launchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        wxApi.registerApp(appId);
        wxApi.sendReq(req);

    }

    /**
     * Logs in first when there is no cached result or its status is 0. A failed login yields a
     * UserInfo with status 0 and a message, and a successful one goes on to fetchUserInfo.
     */
    public void loginAndFetchUserInfo(final UserInfoCallback callback) {
        if (authResult == null || authResult.getStatus() == 0) {
            login(new LoginCallback() {
                @Override
                public void onLoginResult(AuthResult result) {
                    if (result == null || result.getStatus() == 0) {
                        UserInfo info = new UserInfo();
                        info.setStatus(0);
                        info.setMessage("\u66f4\u65b0\u7528\u6237\u4fe1\u606f\u9519\u8bef\uff0c\u767b\u5f55\u5931\u8d25");

                        callback.onUserInfo(info);
                    } else {
                        fetchUserInfo(callback);
                    }
                }
            });

        } else {
            fetchUserInfo(callback);
        }
    }

    /**
     * Runs the user info request on a new thread, using the cached token's access token and
     * openid. Only a successful parse is stored in userInfo, with the access token attached. The
     * callback always runs on the main thread with the new object, parsed or not, including when
     * there is no cached auth.
     */
    public void fetchUserInfo(final UserInfoCallback callback) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final UserInfo info = new UserInfo();
                if (authResult != null) {
                    String url = String.format(serverUrl("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s"),
                            authResult.getTokenInfo().accessToken, authResult.getTokenInfo().openId);

                    String body = new HttpClient()
                            .setUrl(url)
                            .execute();
                    if (info.parse(body)) {
                        userInfo = info;
                        userInfo.setAccessToken(authResult.getTokenInfo().accessToken);
                    }
                }

                MainThreadRunner.run(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUserInfo(info);
                    }
                });
            }
        });
        thread.start();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Clears the cached userInfo and makes callback the target for every later login outcome. It
     * then checks readiness like checkShareReady, but with isWxInitialized in place of isInited.
     */
    public void checkAndLogin(boolean forceLogin, LoginCallback callback) {
        userInfo = null;
        loginCallback = callback;

        // The cached result is reused, and its status and message are overwritten on a readiness
        // failure, so that failure also marks the cached login as status 0.
        AuthResult authResult = this.authResult;
        if (authResult == null) {
            authResult = new AuthResult();
        }

        boolean isReady = false;
        String errMsg = "\u767b\u5f55\u5fae\u4fe1\u5931\u8d25\uff0c\u5c1a\u672a\u521d\u59cb\u5316\u5b8c\u6210\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        if (!isWxInitialized) {
            authResult.setStatus(0);
            authResult.setMessage(errMsg);
        } else {
            errMsg = "\u5fae\u4fe1\u767b\u5f55\u6388\u6743\u5931\u8d25\uff0c\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\uff01";
            if (!WeChatApi.getInstance().isWxAppInstalled()) {
                authResult.setStatus(0);
                authResult.setMessage(errMsg);
            } else {
                errMsg = "\u5fae\u4fe1\u767b\u5f55\u6388\u6743\u5931\u8d25\uff0c\u7248\u672c\u8fc7\u4f4e\uff0c\u8bf7\u5347\u7ea7\u5fae\u4fe1\u7248\u672c\uff01";
                if (!WeChatApi.getInstance().isWxInitialized()) {
                    authResult.setStatus(0);
                    authResult.setMessage(errMsg);
                } else {
                    isReady = true;
                }
            }
        }

        if (!isReady) {
            if (callback != null) {
                callback.onLoginResult(authResult);
            }

            return;
        }

        // expiresIn is in seconds and is multiplied in int arithmetic, e.g. 7200 gives 7,200,000
        // ms. Values above 2,147,483 seconds wrap around. A token past that window is refreshed
        // while it is less than 30 days old (the refresh token's life). Otherwise a new auth
        // request is sent.
        if (!forceLogin) {
            TokenInfo tokenInfo = authResult.getTokenInfo();
            // Worked case: a token taken 3 hours ago with expiresIn 7200 has 10,800,000 ms
            // elapsed. That is not under 7,200,000 but is under 2,592,000,000 (30 days), so a
            // RefreshLoginTask starts.
            if (tokenInfo.getStatus() == 1) {
                long currentTime = System.currentTimeMillis();
                long acquireTime = tokenInfo.time;
                int expiresTime = tokenInfo.expiresIn;
                if (currentTime - acquireTime < expiresTime * 1000) {
                    // A valid cached token answers at once on the caller's thread, with no network
                    // request.
                    callback.onLoginResult(authResult);
                    return;
                } else if (currentTime - acquireTime < 30L * 24 * 3600 * 1000) {
                    authResult.setStatus(0);
                    authResult.setMessage("\u6b63\u5728\u66f4\u65b0\u5fae\u4fe1\u767b\u5f55\u4fe1\u606f...");

                    // The task starts its work from its constructor and reports to loginCallback
                    // itself, so the object does not need to be kept.
                    new RefreshLoginTask(authResult);
                    return;
                }
            }
        }

        // Reached when forceLogin is set, when the token status is not 1, or when the token is 30
        // days old or more.
        sendAuthRequest();
    }

    public void login(LoginCallback callback) {
        checkAndLogin(false, callback);
    }

    /**
     * Shows a progress dialog on the main thread and refreshes the token on a new thread. Back on
     * the main thread, it closes the dialog and reports the result. The constructor starts all of
     * this, so there is nothing else to call.
     */
    public class RefreshLoginTask {
        public ProgressDialog progressDialog = null;

        public AuthResult authResult = null;

        public RefreshLoginTask(AuthResult result) {
            authResult = result;

            MainThreadRunner.run(new Runnable() {
                @Override
                public void run() {
                    progressDialog = ProgressDialog.show(ContextHolder.getInstance().getActivity(), "\u63d0\u793a", "\u6b63\u5728\u66f4\u65b0\u5fae\u4fe1\u767b\u5f55\u4fe1\u606f...");
                }
            });

            Thread thread = new Thread() {
                @Override
                public void run() {
                    refreshAccessToken();
                    MainThreadRunner.run(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // Success goes to loginCallback. Failure calls login again with the
                            // same callback, which re-runs the readiness and token checks and can
                            // end in a new auth request.
                            if (authResult.getStatus() == 1) {
                                loginCallback.onLoginResult(authResult);
                            } else {
                                // refresh failed, login again
                                login(loginCallback);
                            }
                        }
                    });
                }
            };
            thread.start();
        }

        /**
         * Blocking request, run from the refresh thread. The reply is parsed into the same
         * TokenInfo object in place. Status 1 and the copy into WeChatApi.authResult happen only
         * when its error code is ERR_OK, and an empty or missing body is recorded as ERR_HTTP.
         */
        public void refreshAccessToken() {
            TokenInfo tokenInfo = authResult.getTokenInfo();
            String refreshToken = tokenInfo.refreshToken;

            final String url = String.format(serverUrl("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&refresh_token=%s&grant_type=refresh_token"),
                    appId, refreshToken);

            Log.d("WeChatApi", "refresh access token");

            String body = new HttpClient()
                    .setUrl(url)
                    .execute();
            if (body == null || body.length() == 0) {
                tokenInfo.errorCode = TokenInfo.ErrorCode.ERR_HTTP;
                tokenInfo.setStatus(0);
                authResult.setStatus(0);
                authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u5931\u8d25\uff0c\u66f4\u65b0\u5fae\u4fe1\u53c2\u6570\u9519\u8bef");
            } else {
                tokenInfo.parse(body);
                if (tokenInfo.errorCode == TokenInfo.ErrorCode.ERR_OK) {
                    Log.d("WeChatApi", "onPostExecute, accessToken received");

                    tokenInfo.setStatus(1);
                    authResult.setStatus(1);
                    authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u6210\u529f");

                    WeChatApi.this.authResult = authResult;

                } else {
                    tokenInfo.setStatus(0);
                    authResult.setStatus(0);
                    authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u5931\u8d25\uff0c\u539f\u56e0" + tokenInfo.errorCode.name());
                }
            }
        }
    }

    /**
     * Trades the auth code from onAuthResponse for a token. onPreExecute and onPostExecute run on
     * the main thread around doInBackground. The dialog therefore shows before the request and
     * closes before loginCallback hears the result, whether success or failure.
     */
    public class AccessTokenTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog = null;

        public AuthResult authResult = null;

        public AccessTokenTask( AuthResult result) {
            authResult = result;
        }

        @Override
        public Void doInBackground(Void... params) {

            // The code was copied from the SDK reply in onAuthResponse. The request also sends
            // appId and appSecret, so both must be loaded before login.
            AuthResponse resp = authResult.getAuthResponse();
            TokenInfo tokenInfo = authResult.getTokenInfo();

            final String url = String
                    .format(serverUrl("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code"),
                            appId, appSecret, resp.code);

            Log.d("WeChatApi", "get access token");

            String body = new HttpClient()
                    .setUrl(url)
                    .execute();
            if (body == null || body.length() == 0) {
                tokenInfo.errorCode = TokenInfo.ErrorCode.ERR_HTTP;
                tokenInfo.setStatus(0);
                authResult.setStatus(0);
                authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u5931\u8d25\uff0c\u83b7\u53d6\u6388\u6743\u4fe1\u606f\u9519\u8bef");
            } else {
                tokenInfo.parse(body);
                if (tokenInfo.errorCode == TokenInfo.ErrorCode.ERR_OK) {
                    Log.d("WeChatApi", "onPostExecute, accessToken received");

                    tokenInfo.setStatus(1);
                    authResult.setStatus(1);
                    authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u6210\u529f");

                    // Only a successful exchange replaces the cached login; a failure leaves the
                    // previous authResult in place.
                    WeChatApi.this.authResult = authResult;

                } else {
                    tokenInfo.setStatus(0);
                    authResult.setStatus(0);
                    authResult.setMessage("\u767b\u5f55\u5fae\u4fe1\u5931\u8d25\uff0c\u539f\u56e0" + tokenInfo.errorCode.name());
                }
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(ContextHolder.getInstance().getActivity(), "\u63d0\u793a", "\u6b63\u5728\u767b\u5f55\u4e2d...");
        }

        @Override
        public void onPostExecute(Void avoid) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            loginCallback.onLoginResult(authResult);
        }
    }

    /**
     * Handles the SDK's reply to sendAuthRequest; with no loginCallback set, the reply is dropped.
     * A reply of another type fails at once. Otherwise its code, state, url, lang and country are
     * copied into a new AuthResult before the error code is examined.
     */
    public void onAuthResponse(BaseResp resp) {
        if (loginCallback == null) {
            return;
        }

        AuthResult result = new AuthResult();
        AuthResponse authResp = result.getAuthResponse();

        if (!(resp instanceof SendAuth.Resp)) {
            authResp.setStatus(0);
            result.setStatus(0);
            result.setMessage("\u6388\u6743\u767b\u5f55\u53d1\u751f\u9519\u8bef");
            loginCallback.onLoginResult(result);
            return;
        }

        SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;

        // An empty code is not copied, so authResp.code stays unset.
        if (!TextUtils.isEmpty(sendAuthResp.code)) {
            Log.d("WeChatApi", "resp token received");

            authResp.code = sendAuthResp.code;
        }

        authResp.state = sendAuthResp.state;
        authResp.url = sendAuthResp.url;
        authResp.lang = sendAuthResp.lang;
        authResp.country = sendAuthResp.country;

        String msg = "\u6388\u6743\u767b\u5f55\u5931\u8d25";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                authResp.setStatus(2);
                result.setStatus(2);
                msg = "\u6388\u6743\u767b\u5f55\u53d6\u6d88";
                break;
            }

            case BaseResp.ErrCode.ERR_OK: {
                // The returned state must equal the one sendAuthRequest stored. A mismatch, or no
                // pending request, gives status 0 with the generic failure message. A match clears
                // authState, so a repeated reply with the same state fails.
                String expectedState = authState;
                if (expectedState == null || !expectedState.equals(sendAuthResp.state)) {
                    authResp.setStatus(0);
                    result.setStatus(0);
                    break;
                }
                authState = null;

                authResp.setStatus(1);
                // The overall status stays 0 until AccessTokenTask's exchange succeeds and sets it
                // to 1.
                result.setStatus(0);
                result.setMessage("\u6388\u6743\u767b\u5f55\u6210\u529f\uff0c\u52a0\u8f7d\u5fae\u4fe1\u7528\u6237\u53c2\u6570");

                // get access token; the callback is invoked when the task finishes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // sdk  3.0
                    AccessTokenTask task = new AccessTokenTask(result);
                    // On these levels, the task runs on AsyncTask's shared thread pool rather than
                    // the default serial executor.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    AccessTokenTask task = new AccessTokenTask(result);
                    task.execute();
                }

                // Returning here avoids a second report, because the task's onPostExecute delivers
                // this same result.
                return;

            }

            // Any other code marks the auth response 0 and reports the generic failure message.
            default: {
                authResp.setStatus(0);
                authResp.setStatus(0);
            }
        }

        result.setMessage(msg);

        loginCallback.onLoginResult(result);
    }

    /**
     * Returns the cached login only while its token is inside the window that isAuthValid checks;
     * otherwise it returns null and attempts no refresh.
     */
    public AuthResult getValidAuthResult() {
        if (isAuthValid()) {
            return authResult;
        }

        return null;
    }

    /**
     * Uses the same status and elapsed-time test as the first branch of checkAndLogin, but never
     * refreshes or sends a request.
     */
    public boolean isAuthValid() {
        if (authResult != null) {
            TokenInfo tokenInfo = authResult.getTokenInfo();
            if (tokenInfo.getStatus() == 1) {
                long currentTime = System.currentTimeMillis();
                long acquireTime = tokenInfo.time;
                int expiresTime = tokenInfo.expiresIn;
                if (currentTime - acquireTime < expiresTime * 1000) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Waits 100 ms on a new thread, then builds and sends the auth request from the main thread.
     * The state is two random longs in hex, each 1 to 16 digits because toHexString drops leading
     * zeros; for example, 255 and 4096 give ff1000.
     */
    public final void sendAuthRequest() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Thread.sleep(100);

                    MainThreadRunner.run(new Runnable() {
                        public void run() {
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            String state = Long.toHexString(STATE_RANDOM.nextLong())
                                    + Long.toHexString(STATE_RANDOM.nextLong());
                            // Stored before sendReq so the reply can be checked. A newer request
                            // overwrites it, so only the latest request's reply can match.
                            authState = state;
                            req.state = state;
                            wxApi.registerApp(appId);
                            wxApi.sendReq(req);
                        }
                    });

                } catch (InterruptedException e) {
                    // An interrupted sleep sends nothing, and loginCallback is never called for
                    // this attempt.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
