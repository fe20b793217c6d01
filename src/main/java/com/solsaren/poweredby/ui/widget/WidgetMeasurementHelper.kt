package com.solsaren.poweredby.ui.widget

import android.content.Context
import com.solsaren.poweredby.ui.offers.ActivationCardView

/** The bounds the widget's items are laid out in, from the widget's laid-out [width] in pixels. */
internal class WidgetMeasurementHelper(private val context: Context, private val width: Int) {

    fun calculateWidgetViewBounds(): WidgetViewBounds {
        val (maxColumns, columnSpacing) = ActivationCardView.calculateColumnsDefinition(context, width)
        return WidgetViewBounds(WidgetViewBounds.ActivationCardViewBounds(maxColumns, columnSpacing))
    }
}
