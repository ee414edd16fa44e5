/*
 * A target that is already ready runs block at once. Otherwise the coroutine suspends on a global
 * layout listener that checks readiness on each layout pass. Cancelling the returned Job before
 * that point removes the listener, and block never runs.
 */
package quavilor.queue.overlay

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Runs a guide's block within the scope once its target is attached, laid out and shown. */
object GuideOverlay {
    fun attach(scope: CoroutineScope, target: View, block: () -> Unit): Job = scope.launch {
        if (!isReady(target)) {
            suspendCancellableCoroutine<Unit> { cont ->
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The isActive check keeps a layout pass from resuming a coroutine that
                        // was already cancelled.
                        if (isReady(target) && cont.isActive) {
                            target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            cont.resume(Unit)
                        }
                    }
                }
                target.viewTreeObserver.addOnGlobalLayoutListener(listener)
                cont.invokeOnCancellation { target.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }
        }
        block()
    }

    /**
     * isShown also needs every ancestor to be visible, so a view inside a hidden parent keeps
     * waiting.
     */
    private fun isReady(view: View) = view.isAttachedToWindow && view.isLaidOut && view.isShown
}
