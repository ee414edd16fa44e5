package cn.lfandroidhhj.gmctsalloy;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import app.base.core.common.util.device.DeviceCheck;

/**
 * The application: sets up the key-value store, the context holder and the router before any
 * screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        DeviceCheck.Companion.init(this);
        ARouter.init(this);
    }
}
