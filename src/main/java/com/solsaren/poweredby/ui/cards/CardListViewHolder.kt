/*
 * Wraps one inflated card row. It pulls its views out of the view binding once and applies the
 * medium font style to the masked stars and the last digits when the holder is created.
 */
package com.solsaren.poweredby.ui.cards

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import x7.CardItemBinding

internal data class CardListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val binding = CardItemBinding.bind(view)

    val cardDigits: TextView = binding.cardDigits
    val nickname: EditText = binding.nickname
    val cardBackground: CardView = binding.cardBackground
    /**
     * This is read before any bind changes the color, so the adapter can restore it for cards
     * whose network has no brand color of its own.
     */
    val defaultCardBackgroundColor = cardBackground.cardBackgroundColor
    val cardImage: ImageView = binding.cardImage
    val unknownCardTypeBackground: ImageView = binding.unknownCardTypeBackground

    init {
        binding.cardStars.setTypeface(PoweredByDoshFontStyle.Medium)
        cardDigits.setTypeface(PoweredByDoshFontStyle.Medium)
    }
}
