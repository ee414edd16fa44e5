/*
 * Receives the confirm dialog's integer result and either ends the welcome sequence with -1 or
 * sends the flow back to the welcome fragment.
 */
package app.welcome.startup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelcomeDialogCallback extends Lambda implements Function1 {
    public final WelcomeFlow flow;
    public final Consumer onResult;

    public WelcomeDialogCallback(WelcomeFlow flow, Consumer onResult) {
        // Arity 1 matches the single result argument.
        super(1);
        this.flow = flow;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object value) {
        handleDialogResult((Integer) value);
        return Unit.INSTANCE;
    }

    public final void handleDialogResult(Integer value) {
        try {
            // Only an exact -1 finishes; null and every other value, e.g. 0 or 1, re-show the
            // fragment, which first rechecks the stored acceptance time.
            if (value == null || value.intValue() != -1) {
                // Posting to the main thread runs showWelcomeFragment after this callback returns
                // instead of nesting it inside the dialog's result delivery.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public final void run() {
                        flow.showWelcomeFragment(onResult);
                    }
                });
            } else {
                onResult.accept(-1);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
