/*
 * Kotlin no-argument function handed to WallpaperHelper.show; when invoked, it reports the
 * wallpaper step by passing 1 to the caller's Consumer.
 */
package app.welcome.startup;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperResultCallback extends Lambda implements Function0 {
    public final Consumer onResult;

    public WallpaperResultCallback(Consumer onResult) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.onResult = onResult;
    }

    @Override
    public Object invoke() {
        notifyResult();
        return Unit.INSTANCE;
    }

    public final void notifyResult() {
        try {
            this.onResult.accept(1);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
