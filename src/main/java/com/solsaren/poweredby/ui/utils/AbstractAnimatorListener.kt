package com.solsaren.poweredby.ui.utils

import android.animation.Animator

/** An animator listener whose callbacks do nothing unless overridden. */
abstract class AbstractAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
