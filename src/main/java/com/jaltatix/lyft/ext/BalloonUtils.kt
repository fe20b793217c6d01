package com.jaltatix.lyft.ext

import L5.a_2
import L5.l_2
import L5.n_2

import android.content.Context

import com.jaltatix.core.ext.dp
import com.jaltatix.lyft.R

/**
 * Every tooltip built here shares the fixed padding, margin, corner and text-colour values below;
 * callers supply only the parameters.
 */
object BalloonUtils {
    const val BALLOON_TOOLTIP_DURATION = -1L
    const val BALLOON_TOOLTIP_WIDTH_PERCENT = 1.5
    const val BALLOON_TOOLTIP_TEXT_SIZE = 13F
    const val BALLOON_TOOLTIP_ARROW_POS = 0.65F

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
    ): l_2 {
        val builder = l_2.a_2(context)
            .j1(text)
            .V0(10)
            .d1(12)
            .Z0(8f)
            .b1(height)
            .m1(textSize)
            .n1(width)
            .l1(textGravity)
            .T0(a_2.TOP)
            .U0(arrowPosition)
            .k1(R.color.dark)
            .X0(bgColor)
            .Y0(n_2.FADE)
            .W0(dismissDuration)
        // Set after the chain but before a(), so it is part of the returned object.
        builder.g1(16.dp())
        return builder.a()
    }
}
