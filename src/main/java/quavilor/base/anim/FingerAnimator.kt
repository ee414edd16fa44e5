/*
 * start builds an endless scale pulse on the view, stops it on the lifecycle's ON_DESTROY, and
 * returns the wrapper so a caller can stop it earlier.
 */
package quavilor.base.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.vellafen.baselib.view.anim.BaseAnimator

/** A tap hint on a view: it pulses until stopped or until the lifecycle is destroyed. */
object FingerAnimator {
    fun start(target: View, lifecycle: Lifecycle): BaseAnimator {
        // Each 800 ms cycle shrinks the view to 90% on both axes and back, and the cycle repeats
        // without end.
        val pulse = ObjectAnimator.ofPropertyValuesHolder(target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f, 1f)).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
        }
        val animator = BaseAnimator(pulse)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.stop()
        })
        pulse.start()
        return animator
    }
}
