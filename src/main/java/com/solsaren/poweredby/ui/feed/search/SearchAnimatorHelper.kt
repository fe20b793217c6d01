package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView

/** The animators of the search's opening and closing: a view fades, shrinks or slides away, or back. */
object SearchAnimatorHelper {

    private const val SHRUNK = 0.8f

    fun createAlphaAnimator(view: View, hide: Boolean): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, if (hide) 0f else 1f)

    fun createScaleAnimator(view: View, restore: Boolean): Animator {
        val scale = if (restore) 1f else SHRUNK
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        )
    }

    fun createTranslateAnimatorX(view: View, distance: Int, restore: Boolean): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, if (restore) 0f else distance.toFloat())

    fun createTranslateAnimatorY(view: View, distance: Int, restore: Boolean): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, if (restore) 0f else distance.toFloat())

    /** The field's hint fades from clear to [color], or back to clear when [hide]. */
    fun createHintColorAnimator(field: TextView, hide: Boolean, color: Int): Animator =
        ValueAnimator.ofArgb(*if (hide) intArrayOf(color, Color.TRANSPARENT) else intArrayOf(Color.TRANSPARENT, color)).apply {
            addUpdateListener { field.setHintTextColor(it.animatedValue as Int) }
        }
}
