/*
 * Drawable helpers. The alpha property reads and writes the current state's drawable when the
 * drawable is a StateListDrawable. The setColor overloads fill a GradientDrawable from a theme
 * colour, or from a palette entry picked by a lambda against the context's theme.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.theme.PoweredByDoshTheme

var Drawable.actualAlpha: Int
    get() = if (this is StateListDrawable) current.alpha else alpha
    set(value) {
        if (this is StateListDrawable) current.alpha = value else alpha = value
    }

fun GradientDrawable.setColor(color: PoweredByDoshColor) {
    setColor(color.nativeColor)
}

fun GradientDrawable.setColor(
    context: Context,
    paletteColorDelegate: (PoweredByDoshPalette) -> PoweredByDoshColor
){
    val theme = PoweredByDoshTheme.getPoweredByDoshTheme(context)
    // The lambda picks the entry, for example { it.primary }.
    val paletteColor = paletteColorDelegate(theme.palette)
    setColor(paletteColor)
}
