/*
 * A one-argument Kotlin function that fills in a router Postcard: invoke stores the captured
 * WifiInfo as a Parcelable extra under the key wifi_info and returns Unit; showDetail passes one
 * to RouterUtils.navigate.
 */
package app.wifi.menu.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.alibaba.android.arouter.facade.Postcard;

import app.wifi.data.model.wifi.WifiInfo;

public final class DetailPostcardInitializer extends Lambda<Unit> implements Function1<Postcard,Unit> {
    public final WifiInfo wifiInfo;

    public DetailPostcardInitializer(WifiInfo wifiInfo ) {
        super(1);
        this.wifiInfo = wifiInfo;
    }


    @Override
    public Unit invoke( Postcard postcard) {
        putWifiInfo(postcard);
        return Unit.INSTANCE;
    }

    public final void putWifiInfo(Postcard it) {
        it.withParcelable("wifi_info", this.wifiInfo);
    }
}
