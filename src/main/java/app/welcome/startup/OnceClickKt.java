/*
 * Adapts a Kotlin function or a View.OnClickListener to an RxBinding click stream, so a burst of
 * taps on one view fires the listener once per window.
 */
package app.welcome.startup;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both overloads pass clicks through throttleFirst with a 500 ms window before calling the listener,
 * which always receives the bound view.
 */
public final class OnceClickKt {
    public static final void onceClick(View view, final Function1<? super View, Unit> listener) {
        // throttleFirst passes the first click and drops the rest until the window ends; taps at
        // 0, 200 and 600 ms call the listener at 0 and 600 ms.
        RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                listener.invoke(view);
            }
        });
    }

    public static final void onceClick(View view, final View.OnClickListener listener) {
        RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                listener.onClick(view);
            }
        });
    }
}
