/*
 * Frames a card's image with a rounded outline in the theme's primary colour and sets the border's
 * label from its descriptor; without a border, both views are hidden.
 */
package com.solsaren.poweredby.ui.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.feed.Descriptor
import dosh.core.theme.PoweredByDoshTheme

/** The frame a feed card's image gets when the card has a border: the theme's colour, with its label. */
object BorderUtil {

    fun bindBorder(border: Descriptor?, borderView: View, borderText: TextView, radius: Int) {
        // A null border only hides the two views; their earlier background and text stay set.
        if (border == null) {
            borderView.gone()
            borderText.gone()
            return
        }
        val color = PoweredByDoshTheme.getPoweredByDoshTheme(borderView.context).palette.primary.nativeColor
        borderView.visible()
        borderView.background = GradientDrawable().apply {
            // The stroke is 2 dp wide, and radius is taken in dp too.
            setStroke(2.dp, color)
            cornerRadius = radius.dp.toFloat()
        }
        borderText.applyDescriptor(border)
    }
}
