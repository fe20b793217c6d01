/*
 * Gives feed filter radio buttons and checkboxes a shared look: text size, font, text colour, tint
 * and padding.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import s7.R

fun CompoundButton.styleButtonForFeedFilter() {
    // The Kotlin textSize setter takes scaled pixels.
    textSize = 16f

    setTypeface(PoweredByDoshFontStyle.Medium)
    
    setTextColor { primary }

    // The first matching state wins, so an unchecked button takes the resource colour and a
    // checked one takes the theme's primary colour.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )
    val color = intArrayOf(
        ContextCompat.getColor(context, R.color.dosh_feed_filter_unchecked),
        PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor
    )

    buttonTintList = ColorStateList(states, color)
    // Uses the same 10.dp value for all four padding sides.
    10.dp.apply {
        setPadding(this, this, this, this)
    }
}
