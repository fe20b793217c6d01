/*
 * Animates a snackbar's content view by vertical scale: entering grows it from zero height to
 * full, and leaving shrinks it back, each using the delay and duration the bar supplies.
 */
package com.jaltatix.core.widgets

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackBarContentViewCallback(private val content: View) : ContentViewCallback {

    override fun animateContentOut(delay: Int, duration: Int) {
        // Resetting the scale first makes the animation start from full height even if an earlier
        // one was interrupted.
        ViewCompat.setScaleY(content, 1f)
        ViewCompat
                .animate(content)
                .apply {
                    scaleY(0f)
                    setDuration(duration.toLong())
                    setStartDelay(delay.toLong())
                }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        ViewCompat.setScaleY(content, 0f)
        ViewCompat
                .animate(content)
                .apply {
                    scaleY(1f)
                    setDuration(duration.toLong())
                    setStartDelay(delay.toLong())
                }
    }
}
