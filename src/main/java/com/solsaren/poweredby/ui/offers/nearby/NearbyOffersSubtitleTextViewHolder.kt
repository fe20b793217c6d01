/*
 * Shows a subtitle row whose text comes directly from the item. It shares the nearby_subtitle
 * layout with NearbyOffersSubtitleViewHolder, but this class sets no typeface.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.SubtitleBinding

class NearbyOffersSubtitleTextViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.SubtitleText, NearbyOffersListener>(itemView) {

    private val binding = SubtitleBinding.bind(itemView)

    private val headerText = binding.headerText

    override fun bind(wrapperItem: NearbyOffersWrapper.SubtitleText, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The text is assigned as given, with no resource lookup, so this holder suits
        // runtime-built strings.
        headerText.text = wrapperItem.text
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersSubtitleTextViewHolder {
            val view = layoutInflater.inflate(R.layout.nearby_subtitle, parent, false)

            return NearbyOffersSubtitleTextViewHolder(view)
        }
    }
}
