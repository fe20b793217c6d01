/*
 * Holds the column count and spacing for laying out activation cards.
 */
package com.solsaren.poweredby.ui.widget

internal data class WidgetViewBounds(
    val activationCardViewBounds: ActivationCardViewBounds
) {
    data class ActivationCardViewBounds(val maxColumns: Int, val columnSpacing: Int)
}
