/*
 * Tests WeChatApi end to end inside Robolectric. setUp registers the app with the credential and
 * sign-in servers, points the API's hosts at them through system properties, and installs a
 * package that passes the SDK's checks. The tests call the API and use await() to wait for
 * background work while idling the main looper. Each outgoing request is read from the
 * started-activity queue with nextRequest(), and reply() answers it by building WXEntryActivity
 * with a response bundle. Every callback result goes into results, which the tests drain in order.
 * All tests except the two init tests call init() first, so the app id from the credential server
 * is in place.
 */
package app.social.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.lfandroidhhj.gmctsalloy.wxapi.WXEntryActivity;
import server.wechat.CredentialServer;
import server.wechat.SignInServer;

/**
 * WeChatApi's jobs against the credential and sign-in stand-ins. The WeChat app is the host: it is
 * installed in Robolectric's package manager, receives the SDK's requests as started activities
 * and replies through the app's WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatApiTest {
    /**
     * The app id and secret the servers hand out; tests compare the API's state against them to
     * see that the server values took over.
     */
    private static final String SERVER_APP_ID = "wx5e1ec7ed0000c0de";
    private static final String SERVER_SECRET = "server-secret";

    private final CredentialServer credentials = new CredentialServer();
    private final SignInServer signIn = new SignInServer();
    private Application app;
    private Activity activity;
    private WeChatApi api;
    /**
     * Every callback result lands here in arrival order, and tests remove entries as they check
     * them, so an empty list means no callback has run since.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resets the static singleton and the credential fields so a previous test's state does
        // not carry into getInstance.
        WeChatApi.instance = null;
        WeChatApi.appId = WeChatApi.appSecret = "";
        api = WeChatApi.getInstance();
        // The credential server knows this package, and the sign-in server accepts the same app id
        // and secret when a code is exchanged.
        credentials.addApp(app.getPackageName(), SERVER_APP_ID, "mch-1", "key-1", SERVER_SECRET, "https://pay.example/notify");
        signIn.addApp(SERVER_APP_ID, SERVER_SECRET);
        // start() returns each server's address, and these properties map the API's hosts to it.
        System.setProperty("server.cfg.config-host.example", credentials.start());
        System.setProperty("server.api.weixin.qq.com", signIn.start());
        installWeChat();
    }

    @After
    public void tearDown() {
        credentials.stop();
        signIn.stop();
    }

    @Test
    public void initReadsAssetCredentialsAndRegistersThenTakesAndCachesTheServers() {
        // Init reports true once, synchronously, with no looper idle needed.
        api.initWxApi(activity, results::add, false);

        assertEquals(List.of(true), results);
        assertTrue(api.isWxInitialized());
        // The registration broadcast shows the app registered itself with WeChat.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())));
        // The server's app id then replaces the starting one and is saved in shared preferences;
        // the callback is not called a second time.
        await(() -> SERVER_APP_ID.equals(api.getAppId()) && savedConfig().contains(SERVER_APP_ID));
        assertEquals(SERVER_SECRET, WeChatApi.appSecret);
        assertEquals(List.of(true), results);
    }

    @Test
    public void initWithoutAssetReportsWhenServerAnswersAndNextStartUsesTheCache() throws Exception {
        // A context whose AssetManager is empty, so no credentials can be read from assets.
        Context noAssets = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                try {
                    return AssetManager.class.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // With the server down, init cannot complete, and wxInfoState falls back to 0.
        credentials.stop();
        api.initWxApi(noAssets, ok -> { }, false);
        await(() -> api.wxInfoState == 0); // no answer: the next start asks again
        System.setProperty("server.cfg.config-host.example", credentials.start());
        api.initWxApi(noAssets, results::add, false);
        // Without assets the callback waits for the server's answer instead of firing at once.
        assertTrue(results.isEmpty());
        await(() -> !results.isEmpty() && !savedConfig().isEmpty());
        assertEquals(SERVER_APP_ID, api.getAppId());
        assertTrue(api.isWxInitialized());

        // The second start runs with the server stopped and the static state reset; the app id
        // still arrives, from the config saved in preferences.
        credentials.stop();
        WeChatApi.instance = null;
        WeChatApi.appId = "";
        results.clear();
        WeChatApi.getInstance().initWxApi(noAssets, results::add, false);
        await(() -> !results.isEmpty());
        assertEquals(SERVER_APP_ID, WeChatApi.appId);
        credentials.start();
    }

    @Test
    public void shareText() {
        // share() returns the request as WeChat received it, filled from the started intent's
        // extras.
        SendMessageToWX.Req req = share(cb -> api.shareText("title", "hello", SendMessageToWX.Req.WXSceneTimeline, cb));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("hello", ((WXTextObject) req.message.mediaObject).text);
        assertEquals("title", req.message.title);
    }

    @Test
    public void shareImage() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        SendMessageToWX.Req req = share(cb -> api.shareImage("t", "d", SendMessageToWX.Req.WXSceneSession, bitmap, cb));
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // The image share carries a non-empty thumbnail and recycles the bitmap it was given.
        assertTrue(req.message.thumbData.length > 0);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void shareWebpage() {
        SendMessageToWX.Req req = share(cb -> api.shareWebpage("https://a.example/p", "t", "d", SendMessageToWX.Req.WXSceneFavorite, thumb(), cb));
        assertEquals(SendMessageToWX.Req.WXSceneFavorite, req.scene);
        assertEquals("https://a.example/p", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void shareVideo() {
        SendMessageToWX.Req req = share(cb -> api.shareVideo("https://a.example/v.mp4", null, "t", "d", SendMessageToWX.Req.WXSceneSession, thumb(), cb));
        assertEquals("https://a.example/v.mp4", ((WXVideoObject) req.message.mediaObject).videoUrl);
    }

    @Test
    public void shareEmoji() {
        SendMessageToWX.Req req = share(cb -> api.shareEmoji("t", "d", SendMessageToWX.Req.WXSceneSession, "/sdcard/e.gif", thumb(), cb));
        assertEquals("/sdcard/e.gif", ((WXEmojiObject) req.message.mediaObject).emojiPath);
    }

    @Test
    public void shareMiniProgram() {
        SendMessageToWX.Req req = share(cb -> api.shareMiniProgram("https://a.example", "gh_123", "pages/index", "t", "d", SendMessageToWX.Req.WXSceneSession, thumb(), cb));
        WXMiniProgramObject mini = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("https://a.example", mini.webpageUrl);
        assertEquals(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE, mini.miniprogramType);
        // The user name is checked by its prefix only.
        assertTrue(mini.userName.startsWith("gh_123"));
    }

    @Test
    public void shareBeforeInitFailsAndRepliesReportTheirStatus() {
        // Before init, a share fails at once with status 0 and a not-ready message.
        api.shareText("t", "d", 0, results::add);
        ShareResult early = (ShareResult) results.remove(0);
        assertEquals(0, early.getStatus());
        assertEquals("\u5fae\u4fe1\u5206\u4eab\u5931\u8d25\uff0c\u5c1a\u672a\u521d\u59cb\u5316\u5b8c\u6210\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", early.getMessage());

        init();
        // Each row pairs a WeChat error code with the expected status: OK gives 1, user cancel
        // gives 2, and denied and failed give 0; messages holds the matching texts.
        int[][] replies = {{BaseResp.ErrCode.ERR_OK, 1}, {BaseResp.ErrCode.ERR_USER_CANCEL, 2},
                {BaseResp.ErrCode.ERR_AUTH_DENIED, 0}, {BaseResp.ErrCode.ERR_SENT_FAILED, 0}};
        String[] messages = {"\u5206\u4eab\u6210\u529f", "\u5206\u4eab\u53d6\u6d88", "\u5206\u4eab\u88ab\u62d2\u7edd", "\u5206\u4eab\u5931\u8d25"};
        for (int i = 0; i < replies.length; i++) {
            api.shareText("t", "d", 0, results::add);
            // Waits for the request to go out before replying, so the response answers this share.
            await(() -> nextRequest() != null);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = replies[i][0];
            reply(resp);
            ShareResult result = (ShareResult) results.remove(0);
            assertEquals(replies[i][1], result.getStatus());
            assertEquals(messages[i], result.getMessage());
        }
    }

    @Test
    public void launchMiniProgramSendsItsRequest() {
        MiniProgramProvider.args = null;
        // Registers the provider under the authority the SDK queries to launch mini programs.
        Robolectric.setupContentProvider(MiniProgramProvider.class, "com.tencent.mm.sdk.comm.provider");
        init();
        api.launchMiniProgram("gh_123", "pages/index");
        // The first four selection arguments are the app id, the user name, the path and the type
        // 0.
        assertEquals(List.of(SERVER_APP_ID, "gh_123", "pages/index", "0"), MiniProgramProvider.args.subList(0, 4));
    }

    @Test
    public void loginExchangesCodeKeepsTokenAndRefreshesWhenExpired() {
        init();
        AuthResult first = login();
        assertEquals(1, first.getStatus());
        assertEquals("\u767b\u5f55\u5fae\u4fe1\u6210\u529f", first.getMessage());
        // A successful login gives status 1 and the open id bound to the issued code.
        assertEquals("openid-1", first.getTokenInfo().openId);
        assertTrue(api.isAuthValid());

        // While the token is valid, login answers at once with the same result and sends no
        // request.
        api.login(results::add);
        assertEquals(first, results.remove(0));

        String oldToken = first.getTokenInfo().accessToken;
        // Moves the token's time back past its lifetime plus a minute, so the next login treats it
        // as expired.
        first.getTokenInfo().time -= (SignInServer.EXPIRES_IN + 60) * 1000L;
        api.login(results::add);
        await(() -> !results.isEmpty());
        AuthResult refreshed = (AuthResult) results.remove(0);
        assertEquals(1, refreshed.getStatus());
        assertNotEquals(oldToken, refreshed.getTokenInfo().accessToken);
        assertTrue(api.isAuthValid());
        // The refresh went through the sign-in server, and no new request was sent to WeChat.
        assertNull(nextRequest());
    }

    @Test
    public void loginRepliesOtherThanAMatchingSuccessFail() {
        init();
        // A cancel gives status 2 and a denial gives 0. Even an OK reply gives 0 here, because
        // every reply carries a state that differs from the request's.
        int[][] replies = {{BaseResp.ErrCode.ERR_USER_CANCEL, 2}, {BaseResp.ErrCode.ERR_AUTH_DENIED, 0}, {BaseResp.ErrCode.ERR_OK, 0}};
        for (int[] r : replies) {
            api.login(results::add);
            SendAuth.Req req = new SendAuth.Req();
            await(() -> nextRequest(req));
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = r[0];
            resp.code = signIn.issueCode("openid-1", "Alice");
            resp.state = "not-" + req.state;
            reply(resp);
            assertEquals(r[1], ((AuthResult) results.remove(0)).getStatus());
        }
        // None of these replies leaves a valid token.
        assertFalse(api.isAuthValid());
    }

    @Test
    public void userInfoIsAnsweredOnTheMainThreadOrTheError() {
        // Without init, fetching user info answers at once with status 0.
        api.loginAndFetchUserInfo(results::add);
        assertEquals(0, ((UserInfo) results.remove(0)).getStatus());

        init();
        login();
        // The callback stores a marker string instead of the info when it runs off the main
        // thread, and that marker would fail the cast below.
        api.loginAndFetchUserInfo(info -> results.add(Looper.myLooper() == Looper.getMainLooper() ? info : "off main"));
        await(() -> !results.isEmpty());
        UserInfo info = (UserInfo) results.remove(0);
        assertEquals(1, info.getStatus());
        assertEquals("Alice", info.nickname);
        // The fetched info is also kept on the API.
        assertEquals(info, api.getUserInfo());
    }

    /** A ContentProvider standing for WeChat's, which takes mini-program launches. */
    public static class MiniProgramProvider extends ContentProvider {
        /**
         * Set by the last launch query; the test clears it before use.
         */
        static List<String> args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the mini-program launch path is recorded, and every query returns no cursor.
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                args = List.of(selectionArgs);
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void init() {
        api.initWxApi(activity, ok -> { }, false);
        // Waits until the app id from the server is in place.
        await(() -> SERVER_APP_ID.equals(api.getAppId()));
    }

    private AuthResult login() {
        // Runs a full sign-in: it waits for the auth request, checks its scope, and answers OK
        // with a fresh code and the request's own state. It returns the result and leaves results
        // empty.
        api.login(results::add);
        SendAuth.Req req = new SendAuth.Req();
        await(() -> nextRequest(req));
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = signIn.issueCode("openid-1", "Alice");
        resp.state = req.state;
        reply(resp);
        await(() -> !results.isEmpty());
        return (AuthResult) results.remove(0);
    }

    private interface Share {
        void run(WeChatApi.ShareResultCallback callback);
    }

    private SendMessageToWX.Req share(Share share) {
        init();
        // Runs the share after init and returns the request that was sent; no result may arrive
        // before WeChat replies.
        share.run(results::add);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        await(() -> nextRequest(req));
        assertTrue(results.isEmpty());
        return req;
    }

    private static Bitmap thumb() {
        return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    }

    private String savedConfig() {
        // Reads the WeChat config the API saves in its shared preferences file.
        return app.getSharedPreferences("libSocialPrefsFile", Context.MODE_PRIVATE).getString("WeChatApi", "");
    }

    /** WeChat, signed with its certificate (which the SDK checks) and of a recent SDK level. */
    private void installWeChat() throws Exception {
        // Reads the certificate the SDK expects from its private field, so the installed package's
        // signature passes the SDK's check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        // Declares the SDK level in the metadata so the installed app counts as recent enough.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The next request the app sent to WeChat, or null. */
    private Intent nextRequest() {
        // Drains started activities until one targets the WeChat package, dropping any others on
        // the way.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    private boolean nextRequest(com.tencent.mm.opensdk.modelbase.BaseReq req) {
        Intent intent = nextRequest();
        if (intent != null) {
            // Fills the caller's request from the intent extras, so the test can read what was
            // sent.
            req.fromBundle(intent.getExtras());
        }
        return intent != null;
    }

    /** WeChat's reply, delivered as WeChat does to <package>.wxapi.WXEntryActivity. */
    private void reply(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content names the current app id, and the extras carry the fields a reply from
        // WeChat has, so WXEntryActivity handles it as one.
        String content = "weixin://sendresp?appid=" + api.getAppId();
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Creating the activity delivers the reply, and the wait ends once a callback result
        // arrives.
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        await(() -> !results.isEmpty());
    }

    private static void await(BooleanSupplier condition) {
        // Polls for up to 10 seconds, idling the main looper and sleeping 10 ms each round so
        // results posted from background threads get delivered; it fails with the message timed
        // out if the condition never holds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
