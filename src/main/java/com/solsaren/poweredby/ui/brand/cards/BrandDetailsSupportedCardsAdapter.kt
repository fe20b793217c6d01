/*
 * Feeds a fixed list of card images, each paired with a flag, to a RecyclerView. Each row inflates
 * item_brand_details_supported_card, wraps it in a BrandDetailsSupportedCardViewHolder and binds
 * the pair found at its position.
 */
package com.solsaren.poweredby.ui.brand.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import dosh.core.model.Image

/**
 * The list is kept exactly as passed in, and nothing here changes it or notifies observers, so
 * showing different cards takes a new adapter.
 */
internal class BrandDetailsSupportedCardsAdapter(private val cardImages: List<Pair<Image, Boolean>>) :
    RecyclerView.Adapter<BrandDetailsSupportedCardViewHolder>() {

    override fun onBindViewHolder(holder: BrandDetailsSupportedCardViewHolder, position: Int) {
        holder.bind(cardImages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandDetailsSupportedCardViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brand_details_supported_card, parent, false)
            .run { BrandDetailsSupportedCardViewHolder(this) }
    }

    override fun getItemCount(): Int {
        return cardImages.size
    }
}
