/*
 * Replaces the pager's sideways slide with a fade and a vertical drift, so pages stay stacked in
 * place while they change.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.view.View
import androidx.viewpager.widget.ViewPager

class ContentTransformer : ViewPager.PageTransformer {

    companion object {
        private const val VERTICAL_WEIGHT = 0.3f
        private const val LEFT_WEIGHT = 0.6f
        private const val RIGHT_WEIGHT = 0.8f
    }

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height
        // Cancels the pager's own horizontal offset.
        view.translationX = width * -position
        if (position <= 0.0f) {
            // At position -0.3, alpha is (-0.3 + 0.6) / 0.6 = 0.5; beyond -0.6 the page is fully
            // hidden.
            view.alpha = if (position < -LEFT_WEIGHT) 0.0f else (position + LEFT_WEIGHT) / LEFT_WEIGHT
            view.translationY = height * (-position) * VERTICAL_WEIGHT
        } else {
            view.alpha = if (position > RIGHT_WEIGHT) 0.0f else (RIGHT_WEIGHT - position) / RIGHT_WEIGHT
            view.translationY = height * position * VERTICAL_WEIGHT
        }
    }
}
