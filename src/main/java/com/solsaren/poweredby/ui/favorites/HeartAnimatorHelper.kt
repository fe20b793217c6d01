package com.solsaren.poweredby.ui.favorites

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** The beat of a heart that was just tapped: it swells and settles back. */
object HeartAnimatorHelper {

    private const val BEAT = 1.3f
    private const val DURATION = 300L

    fun getHeartAnimatorSet(heart: View): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(heart, View.SCALE_X, 1f, BEAT, 1f),
            ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1f, BEAT, 1f)
        )
        duration = DURATION
    }
}
