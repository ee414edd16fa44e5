/*
 * Runs the action for a tapped menu id on the given network and tells the caller whether the menu
 * may close. The tap is dispatched first and the id is switched on afterwards.
 */
package com.app.module.wifi.ui.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.app.module.wifi.model.WifiMenuItem;

import app.core.data.wifi.model.WifiRepository;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.menu.dialog.WifiMenuDispatcher;
import app.wifi.menu.dialog.WifiMenuHelper;
import app.wifi.util.toast.ToastUtils;
import kotlin.Unit;

/**
 * View model of the network menu: runs the tapped action on the network and sends its event.
 */
public final class WifiMenuViewModel extends ViewModel {

    /** Returns true when the menu may close. */
    public boolean onMenuItemClick(FragmentActivity activity, WifiMenuItem item, WifiInfo info) {
        // The dispatch happens before the switch, so even an unknown id is dispatched before false
        // is returned.
        WifiMenuDispatcher.INSTANCE.dispatchMenuItem(item, false);
        WifiRepository repository = WifiRepository.Companion.getInstance();
        switch (item.getId()) {
            case 1000:
                repository.disconnect();
                break;
            case 1002:
                // The callback ignores its argument and shows the same toast whatever it receives.
                WifiMenuHelper.INSTANCE.reportFishingWifi(activity, info, reported -> {
                    ToastUtils.show("\u5df2\u4e3e\u62a5");
                    return Unit.INSTANCE;
                });
                break;
            case 1003:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the SSID, with "WiFi" as the clip label.
                clipboard.setPrimaryClip(ClipData.newPlainText("WiFi", info.getSsid()));
                ToastUtils.show("\u5df2\u590d\u5236");
                break;
            case 1004:
                // Shares only the SSID as plain text. The chooser has a null title, so the system
                // picks its own.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, info.getSsid());
                activity.startActivity(Intent.createChooser(share, null));
                break;
            case 1005:
                WifiMenuHelper.INSTANCE.showDetail(activity, info);
                break;
            case 1006:
                WifiMenuHelper.INSTANCE.showPasswordInput(activity, info);
                break;
            case 1007:
                repository.forget(info);
                // A new scan is started right after the network is forgotten.
                repository.startScan();
                break;
            case 1008:
                WifiMenuHelper.INSTANCE.connect(activity, info);
                break;
            default:
                // An unknown id returns false, so the menu stays open.
                return false;
        }
        return true;
    }
}
