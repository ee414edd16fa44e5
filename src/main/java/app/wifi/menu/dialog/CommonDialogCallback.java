/*
 * The one-argument Kotlin function subscribed to the WifiCommonDialog result in reportFishingWifi:
 * invoke unboxes the Integer, passes it to onResult and returns Unit, so a null result throws
 * NullPointerException.
 */
package app.wifi.menu.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CommonDialogCallback extends Lambda<Unit> implements Function1<Integer,Unit> {

    public static final CommonDialogCallback INSTANCE = new CommonDialogCallback();

    public CommonDialogCallback() {
        super(1);
    }


    @Override
    public Unit invoke(Integer integer) {
        onResult(integer.intValue());
        return Unit.INSTANCE;
    }

    public final void onResult(int result) {

    }

}
