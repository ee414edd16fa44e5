/*
 * Picks and opens the screen for a WiFi network from a FragmentActivity. connect is the decision
 * point: after firing a WifiMenuDispatcher event, it opens the menu dialog for a connected
 * network, the connecting dialog for a network with a saved password or an open network, and the
 * password dialog otherwise. Every public method turns a null WifiInfo into a toast and false.
 * Otherwise it either shows a dialog through showForResult on the activity's support
 * FragmentManager with a singleton result handler or routes to the detail page, and then returns
 * true.
 */
package app.wifi.menu.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.ui.widget.dialog.BaseDialogFragment;
import app.wifi.common.router.RouterUtils;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.home.log.LogUtils;
import app.wifi.feature.home.ui.dialog.InputPasswordDialog;
import app.wifi.connect.ui.WifiConnectDialog;
import app.wifi.dialog.WifiCommonDialog;
import app.wifi.dialog.WifiMenuDialog;
import app.wifi.util.toast.ToastUtils;

/**
 * WiFi 菜单帮助类
 * 提供统一的弹窗管理能力
 */
public final class WifiMenuHelper {

    public static final WifiMenuHelper INSTANCE = new WifiMenuHelper();
    
    /**
     * 显示连接中Dialog
     *
     * @param activity Activity
     * @param wifiInfo WiFi信息
     * @return 是否成功显示
     */
    public final boolean showConnectingDialog(FragmentActivity activity,
                                       WifiInfo wifiInfo) {
        // Only wifiInfo is checked; a null activity would throw at getSupportFragmentManager
        // below.
        if (wifiInfo == null) {
            ToastUtils.show("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        BaseDialogFragment dialogFragment = WifiConnectDialog.COMPANION.newInstance(wifiInfo, "");


        // Each show method uses its own fragment tag on the activity's support FragmentManager,
        // here ConnectingDialog.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // 处理弹窗结果
        dialogFragment.showForResult(fragmentManager, "ConnectingDialog").subscribe(ConnectingDialogCallback.INSTANCE::invoke);
        
        // True only reflects the null check; the dialog's result is handled by
        // ConnectingDialogCallback and is not returned to the caller.
        return true;
    }
    
    /**
     * 显示钓鱼WiFi举报确认对话框
     *
     * @param activity Activity
     * @param wifiInfo WiFi信息
     * @param block 确定回调
     * @return 是否成功显示
     */
    public final boolean reportFishingWifi(FragmentActivity activity,
                                    WifiInfo wifiInfo,
                                    Function1<? super WifiInfo, Unit> block) {
        if (wifiInfo == null) {
            ToastUtils.show("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        // A new dialog is built on each call, and its content string places the network's SSID
        // between two fixed parts.
        WifiCommonDialog dialog = WifiCommonDialog.FACTORY.create();
        
        dialog.setTitle("\u4e3e\u62a5\u9493\u9c7cWiFi");
        dialog.setContent("\u786e\u5b9a\u8981\u4e3e\u62a5 " + wifiInfo.getSsid() + " \u4e3a\u9493\u9c7cWiFi\u5417");
        // Cancel gets the no-op listener, so only the second button's ConfirmClickListener calls
        // block, passing this same wifiInfo.
        dialog.setCancelButton(CancelClickListener.INSTANCE);

        dialog.setSecondButton("\u786e\u5b9a\u4e3e\u62a5", new ConfirmClickListener(block, wifiInfo));
        
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // 处理弹窗结果
        dialog.showForResult(fragmentManager, "CommonDialogFragment").subscribe(CommonDialogCallback.INSTANCE::invoke);

        
        // Block is never called in this method; the returned true means only that showing the
        // dialog was requested.
        return true;
    }
    
    /**
     * 连接WiFi
     * 根据WiFi状态自动显示合适的操作界面
     * - 已连接:显示WiFi操作菜单
     * - 保存密码/开放网络:显示连接中对话框
     * - 需要密码:显示密码输入框
     *
     * @param activity Activity
     * @param wifiInfo WiFi信息
     * @return 是否成功显示
     */
    public final boolean connect(FragmentActivity activity,
                          WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            ToastUtils.show("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        
        // 按WiFi连接状态分发事件
        WifiMenuDispatcher.INSTANCE.handleWifiAction(wifiInfo);
        
        // 已连接的WiFi,显示操作菜单
        if (wifiInfo.isConnected()) {
            // handleWifiAction has already fired the connected-click event, so that event always
            // comes before the menu dialog opened in this branch.
            LogUtils.INSTANCE.i("WifiMenuHelper", "connect: 已连接,弹出详情");
            BaseDialogFragment dialogFragment = WifiMenuDialog.FACTORY.create(wifiInfo);
            
            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            // 处理弹窗结果
            dialogFragment.showForResult(fragmentManager, "WifiMenuDialogFragment").subscribe(WifiMenuCallback.INSTANCE::invoke);

            
            return true;
        }
        
        // 判断是否需要密码
        boolean hasSavedPassword = wifiInfo.hasSavedPassword();
        // Every security type other than SECURITY_OPEN is treated as needing a password.
        boolean needsPassword = wifiInfo.getSecurityType() != WifiInfo.SECURITY_OPEN; // 非开放网络
        
        // For example, an open network with no saved password has needsPassword false and opens
        // the connecting dialog, and a secured network with a saved password opens it too; only a
        // secured network without a saved password reaches the password input.
        if (hasSavedPassword || !needsPassword) {
            // 保存密码或开放网络,显示连接中对话框
            LogUtils.INSTANCE.d("WifiMenuHelper", "connect: 不需要密码连接");
            // Connect returns whatever the delegate returns; the delegate's null check cannot fail
            // here because wifiInfo was already checked above.
            return showConnectingDialog(activity, wifiInfo);
        } else {
            // 需要密码,显示密码输入框
            LogUtils.INSTANCE.d("WifiMenuHelper", "connect: 需要密码连接");
            return showPasswordInput(activity, wifiInfo);
        }
    }
    
    /**
     * 显示WiFi详情页
     *
     * @param activity Activity
     * @param wifiInfo WiFi信息
     * @return 是否成功显示
     */
    public final boolean showDetail(FragmentActivity activity,
                             WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            ToastUtils.show("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }


        // Routes to /wi/fragment/detail instead of opening a dialog; DetailPostcardInitializer
        // puts wifiInfo into the Postcard under wifi_info, and no result is subscribed.
        RouterUtils.navigate(activity, "/wi/fragment/detail", new DetailPostcardInitializer(wifiInfo));

        
        return true;
    }
    
    /**
     * 显示密码输入框
     *
     * @param activity Activity
     * @param wifiInfo WiFi信息
     * @return 是否成功显示
     */
    public final boolean showPasswordInput(FragmentActivity activity,
                                    WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            ToastUtils.show("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        // The dialog's result goes to InputPasswordCallback, so nothing from the dialog reaches
        // this method's return value.
        BaseDialogFragment dialogFragment = InputPasswordDialog.Companion.create(wifiInfo);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // 处理弹窗结果
        dialogFragment.showForResult(fragmentManager, "InputPasswordDialog").subscribe(InputPasswordCallback.INSTANCE::invoke);

        
        return true;
    }



}
