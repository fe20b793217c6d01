package com.solsaren.poweredby.ui.offers.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/** The shade under the offers map's toolbar: the toolbar's colour fading out over the map. */
class MapOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setBackgroundOverlayColor(color: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, Color.TRANSPARENT))
    }
}
