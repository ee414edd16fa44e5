package com.vellafen.baselib.view.anim

import android.animation.Animator

/** A running view animation that can be stopped. */
open class BaseAnimator(private val animator: Animator) {
    open fun stop() {
        animator.cancel()
    }
}
