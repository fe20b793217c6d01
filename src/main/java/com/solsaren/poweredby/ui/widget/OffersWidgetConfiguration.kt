/*
 * Holds a widget's style, id, and optional enter and exit animation ids.
 */
package com.solsaren.poweredby.ui.widget

data class OffersWidgetConfiguration (
    val style: Style,
    val id: String = "main-widget-id",
    val enterAnimationId: Int? = null,
    var exitAnimationId: Int? = null
)
