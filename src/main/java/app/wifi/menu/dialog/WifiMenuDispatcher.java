/*
 * Turns WiFi menu interactions into WifiMenuEvents calls: handleWifiAction chooses an event by
 * connection state, and dispatchMenuItem chooses one by menu item id. It keeps no state beyond the
 * shared INSTANCE.
 */
package app.wifi.menu.dialog;

import app.wifi.data.model.wifi.WifiInfo;
import com.app.module.wifi.model.WifiMenuItem;
import app.wifi.feature.home.event.WifiMenuEvents;

/**
 * WiFi 菜单事件分发类
 */
public final class WifiMenuDispatcher {

    public static final WifiMenuDispatcher INSTANCE = new WifiMenuDispatcher();
    
    /**
     * 根据WiFi连接状态分发事件
     *
     * @param wifiInfo WiFi信息
     */
    public final void handleWifiAction(WifiInfo wifiInfo) {


        // Only isConnected decides the event; no null check is made, so a null wifiInfo throws
        // here.
        if (wifiInfo.isConnected()) {
            // 已连接
            WifiMenuEvents.INSTANCE.onConnectedWifiClick();
        } else {
            // 未连接
            WifiMenuEvents.INSTANCE.onUnconnectedWifiClick();
        }
    }
    
    /**
     * 分发菜单项点击事件
     *
     * @param menu 菜单对象
     */
    public final void dispatchMenuItem(WifiMenuItem menu,
                                      boolean isScanResult) {
        // Each of the three listed ids fires exactly one event; any other id reaches default and
        // does nothing.
        switch (menu.getId()) {
            case 1005:

                WifiMenuEvents.INSTANCE.onDetailClick();


                break;
            case 1006:
                WifiMenuEvents.INSTANCE.onChangePasswordClick();
                break;
            case 1007:
                WifiMenuEvents.INSTANCE.onForgetClick();

                break;
            default:
                // 其他菜单项,不处理
                break;
        }
    }
}
