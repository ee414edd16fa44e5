package cn.lfandroidhhj.gmctsalloy;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import app.base.core.common.util.device.AppContextHolder;
import app.battery.receiver.BatteryStatusReceiver;
import app.lib.core.platform.context.ContextHolder;

/**
 * The application: sets up the key-value store, the context holder and the router before any
 * screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        AppContextHolder.Companion.init(this);
        ARouter.init(this);
        ContextHolder.getInstance().init(this);
        // Registered at run time: on targetSdk 26+ a manifest receiver gets none of these.
        IntentFilter battery = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        battery.addAction(Intent.ACTION_POWER_DISCONNECTED);
        battery.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new BatteryStatusReceiver(), battery);
    }
}
