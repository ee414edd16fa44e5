/*
 * A click listener that, on every click, calls the stored block with the stored WifiInfo, letting
 * a dialog button run a caller-supplied action for one network.
 */
package app.wifi.menu.dialog;

import kotlin.jvm.functions.Function1;

import android.view.View;

import app.wifi.data.model.wifi.WifiInfo;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function1 block;
    public final WifiInfo wifiInfo;



    public ConfirmClickListener(Function1 block , WifiInfo wifiInfo) {
        this.block = block;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public final void onClick(View view) {
        this.block.invoke(wifiInfo);
    }

}
