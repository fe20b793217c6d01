/*
 * Defines the three widget layouts, each with a numeric attribute value and the name used when
 * widget initialisation is reported to analytics.
 */
package com.solsaren.poweredby.ui.widget

/**
 * Offers widget style
 */
sealed class Style {
    object VerticalList : Style() {
        override val attrValue: Int = 1
    }
    object HorizontalList : Style() {
        override val attrValue: Int = 2
    }
    object Grid : Style() {
        override val attrValue: Int = 0
    }

    internal val maxItems: Int = 3
    @Suppress("UNUSED") internal abstract val attrValue: Int

    /** The style's name in the analytics events. */
    internal fun toSpecWidgetStyle(): String = when (this) {
        VerticalList -> "verticalList"
        HorizontalList -> "horizontalList"
        Grid -> "grid"
    }
}
