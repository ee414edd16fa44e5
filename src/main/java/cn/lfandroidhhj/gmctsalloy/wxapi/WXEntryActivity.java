/*
 * Receives the replies WeChat delivers to this app and hands them to the shared WeChatApi. Both a
 * fresh launch and a relaunch pass their intent to handle, which gives it to the IWXAPI held by
 * WeChatApi. That API calls back onReq or onResp on this activity, and each of those closes the
 * activity.
 */
package cn.lfandroidhhj.gmctsalloy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.social.wechat.WeChatApi;

/**
 * WeChat sends its replies to <package>.wxapi.WXEntryActivity. Share replies go to
 * WeChatApi.onShareResponse, login replies to onAuthResponse; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this reply and not the one
        // that first started the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WeChatApi.getInstance().wxApi;
        // The check short-circuits, so a null API is never called. The activity closes at once
        // when there is no API or the intent is not handled, because no callback will come to
        // close it.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login and share replies are forwarded. Any other reply type is dropped, but the
        // activity still closes at the end.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WeChatApi.getInstance().onAuthResponse(resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WeChatApi.getInstance().onShareResponse(resp);
        }
        finish();
    }
}
