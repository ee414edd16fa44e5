/*
 * The result handler subscribed to the connecting dialog: invoke unboxes the Integer result, hands
 * it to onResult and returns Unit, so a null result throws NullPointerException during unboxing.
 */
package app.wifi.menu.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ConnectingDialogCallback extends Lambda<Unit> implements Function1<Integer,Unit> {

    public static final ConnectingDialogCallback INSTANCE = new ConnectingDialogCallback();

    public ConnectingDialogCallback() {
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
