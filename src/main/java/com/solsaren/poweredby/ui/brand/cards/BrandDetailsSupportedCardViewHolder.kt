/*
 * Shows one supported card in a list row: the image loads through Glide into the row's ImageView,
 * and the paired Boolean decides whether the card looks active or crossed out. A false flag dims
 * the image and shows the strike-through overlay, while a true flag restores full opacity and
 * hides the overlay.
 */
package com.solsaren.poweredby.ui.brand.cards

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.Image
import u7.applyScalingMode
import x7.ItemBrandDetailsSupportedCardBinding

internal class BrandDetailsSupportedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemBrandDetailsSupportedCardBinding.bind(itemView)
    private val cardImageLayout: ImageView = binding.supportedCardImage
    private val cardStrikeThrough: FrameLayout = binding.cardStrikeThrough

    fun bind(cardImage: Pair<Image, Boolean>) {
        // Clipping to the outline keeps the loaded image inside the view's outline shape.
        cardImageLayout.clipToOutline = true
        cardImageLayout.setAccessibilityText(cardImage.first.accessibilityText)
        val request = Glide.with(cardImageLayout).load(cardImage.first.url)
        request.applyScalingMode(cardImage.first.scalingMode).into(cardImageLayout)
        // Both branches set alpha and overlay visibility because RecyclerView reuses holders.
        // Without the true branch, a recycled row would keep the previous card's half opacity and
        // strike-through.
        if (!cardImage.second) {
            cardImageLayout.alpha = 0.5f
            cardStrikeThrough.visible()
        } else {
            cardImageLayout.alpha = 1f
            cardStrikeThrough.visibility = View.GONE
        }
    }
}
