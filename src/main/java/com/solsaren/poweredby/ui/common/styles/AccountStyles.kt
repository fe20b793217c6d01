/*
 * Each object sets a palette colour, a font weight and a text size in sp on the view it is given.
 * It leaves padding, gravity and caps as the layout set them. Headers and the empty title are bold
 * in the header colour. Subtitles are medium gray, medium or regular weight.
 */
package com.solsaren.poweredby.ui.common.styles

import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle

/** The texts of the cards screen: its section headers, its rows and its empty state. */
internal object AccountCardsSectionHeaderStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { header }
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 18f
    }
}

internal object AccountCardsItemTitleStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { darkText }
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 15f
    }
}

internal object AccountCardsItemSubtitleStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { mediumGray }
        view.setTypeface(PoweredByDoshFontStyle.Medium)
        view.textSize = 13f
    }
}

internal object AccountCardsEmptyTitleStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { header }
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 16f
    }
}

internal object AccountCardsEmptySubtitleStyle : TextViewStyle {
    override fun apply(view: TextView) {
        view.setTextColor { mediumGray }
        view.setTypeface(PoweredByDoshFontStyle.Regular)
        view.textSize = 14f
    }
}

/** A wallet transaction's amount; its colour follows the transaction's state. */
internal object WalletTransactionAmountStyle : TextViewStyle {
    /**
     * Sets no colour, so whatever colour the view already has stays.
     */
    override fun apply(view: TextView) {
        view.setTypeface(PoweredByDoshFontStyle.Bold)
        view.textSize = 16f
    }
}
