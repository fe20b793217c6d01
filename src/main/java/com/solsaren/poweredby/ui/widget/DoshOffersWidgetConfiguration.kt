package com.solsaren.poweredby.ui.widget

/** How a host app sets up an offers widget in code (OffersWidget.setConfiguration); a style is required. */
data class DoshOffersWidgetConfiguration(
    val style: Style?,
    val id: String = "main-widget-id",
    val enterAnimationId: Int? = null,
    val exitAnimationId: Int? = null
) {
    fun isInvalid(): Boolean = style == null

    internal fun toInternalConfig() = OffersWidgetConfiguration(checkNotNull(style), id, enterAnimationId, exitAnimationId)
}

internal fun OffersWidgetConfiguration.toExternalConfig() = DoshOffersWidgetConfiguration(style, id, enterAnimationId, exitAnimationId)
