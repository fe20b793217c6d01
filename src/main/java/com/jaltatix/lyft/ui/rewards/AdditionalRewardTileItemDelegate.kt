/*
 * Renders UpsideCategory entries of a mixed-type RecyclerView list either as one large card or as
 * compact tiles, depending on how many items the whole list holds. onCreateViewHolder inflates the
 * layout; onBindViewHolder then points the shared binding field at the holder's view and hands the
 * item to singleOfferCard or multipleOffersCard, both of which read that field. Each card path
 * shows its own container, hides the other, loads the image with Picasso and sends a tap on the
 * root view to onClick with the bound category.
 */
package com.jaltatix.lyft.ui.rewards

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.ext.dp
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemAdditionalRewardBenefitsBinding
import com.squareup.picasso.Picasso

class AdditionalRewardTileItemDelegate(
    val onClick: (UpsideCategory) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Holds the binding of the view most recently inflated or bound; the card helpers read it, so
     * it must be set for the current holder before either one runs.
     */
    private lateinit var binding: ItemAdditionalRewardBenefitsBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UpsideCategory
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemAdditionalRewardBenefitsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinding here, not reusing the binding from onCreateViewHolder, makes the helpers write
        // into this holder's views rather than the last one inflated.
        binding = ItemAdditionalRewardBenefitsBinding.bind(holder.itemView)
        val currentItem = items[position] as UpsideCategory
        // A single offer gets the large card, several offers get the compact tiles
        if (items.size == 1) {
            singleOfferCard(currentItem)
        } else {
            multipleOffersCard(currentItem)
        }
    }

    private fun multipleOffersCard(what: UpsideCategory) = with(binding) {
        multipleOffersCard.setVisible()
        evOffersCard.setGone()
        itemEarnRewardTitle.text = what.title
        // Hidden first, so a recycled view that showed an expiry date does not keep it when this
        // category has none.
        itemEarnRewardDate.isVisible = false
        what.expiryDate?.let {
            itemEarnRewardDate.isVisible = true
            itemEarnRewardDate.text = it
            itemEarnRewardDate.background = AppCompatResources.getDrawable(
                itemEarnRewardDate.context, R.drawable.bg_reward_expiry_blue
            )
        }
        // The tile thumbnail is resized to a 56 by 56 dp square and center-cropped to fill it.
        Picasso.get()
            .load(Uri.parse(what.image))
            .resize(56.dp(), 56.dp())
            .centerCrop()
            .into(itemEarnRewardImage)

        // Setting the listener on each bind replaces the one left by the view's previous item, so
        // a tap always reports the category bound last.
        listOf(root).forEach {
            it.setOnClickListener { onClick(what) }
        }
    }

    private fun singleOfferCard(what: UpsideCategory) = with(binding) {
        multipleOffersCard.setGone()
        evOffersCard.setVisible()
        evOffersTitle.text = what.title
        evOffersDesc.text = what.description
        // Hidden by default and shown only for button text that is not blank; empty or
        // whitespace-only text keeps a recycled view's button hidden.
        evOffersLearnMore.setGone()
        if (what.button.buttonText.isNotBlank()) {
            evOffersLearnMore.setVisible()
            evOffersLearnMore.text = what.button.buttonText
        }
        Picasso.get()
            .load(Uri.parse(what.image))
            .into(evOfferImage)

        listOf(root).forEach {
            it.setOnClickListener { onClick(what) }
        }
    }
}
