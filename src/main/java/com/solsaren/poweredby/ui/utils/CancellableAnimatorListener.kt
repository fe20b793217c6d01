package com.solsaren.poweredby.ui.utils

import android.animation.Animator

/** An animator listener that tells of an animation's end ([onAnimatorEnd]) only when it was not cancelled. */
abstract class CancellableAnimatorListener : AbstractAnimatorListener() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onAnimatorEnd(animation)
    }

    open fun onAnimatorEnd(animator: Animator) = Unit
}
