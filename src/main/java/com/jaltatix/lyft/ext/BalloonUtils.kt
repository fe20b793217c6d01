/*
 * Builds a fade-in tooltip balloon whose arrow points up from its top edge. Text, size, arrow
 * position, background and auto-dismiss time come from the caller, while the arrow size, margin,
 * corner radius, text color and padding are fixed.
 */
package com.jaltatix.lyft.ext

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import android.content.Context

import com.jaltatix.core.ext.dp
import com.jaltatix.lyft.R

object BalloonUtils {
    const val BALLOON_TOOLTIP_DURATION = -1L
    const val BALLOON_TOOLTIP_WIDTH_PERCENT = 1.5
    const val BALLOON_TOOLTIP_TEXT_SIZE = 13F
    const val BALLOON_TOOLTIP_ARROW_POS = 0.65F

    /**
     * The result is built but not shown. bgColor goes to setBackgroundColorResource, so it must be
     * a color resource id, not a packed color value. width and height are passed to the builder
     * unchanged.
     */
    fun getToolTip(
        context: Context,
        text: String,
        width: Int,
        height: Int,
        textSize: Float,
        arrowPosition: Float,
        bgColor: Int,
        dismissDuration: Long,
        textGravity: Int,
    ): Balloon {
        val builder = Balloon.Builder(context)
            .setText(text)
            .setArrowSize(10)
            .setMargin(12)
            .setCornerRadius(8f)
            .setHeight(height)
            .setTextSize(textSize)
            .setWidth(width)
            .setTextGravity(textGravity)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(arrowPosition)
            .setTextColorResource(R.color.dark)
            .setBackgroundColorResource(bgColor)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setAutoDismissDuration(dismissDuration)
        // Set after the chain but before a(), so it is part of the built balloon.
        builder.setPadding(16.dp())
        return builder.build()
    }
}
