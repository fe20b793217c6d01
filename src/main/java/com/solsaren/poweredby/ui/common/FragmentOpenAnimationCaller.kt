package com.solsaren.poweredby.ui.common

import android.view.animation.Animation

/** A screen told how its opening (or closing) animation runs, and asked first about back presses. */
interface FragmentOpenAnimationCaller {
    fun onAnimationStart(animation: Animation?, enter: Boolean)
    fun onAnimationEnd(animation: Animation?, enter: Boolean)
    fun onAnimationRepeat(animation: Animation?, enter: Boolean)
    fun onNoAnimation(enter: Boolean)

    /** True when the screen handled the back press itself. */
    fun onBackPressed(): Boolean
}
