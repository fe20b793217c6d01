/*
 * Shows a subtitle row whose text is a string resource id. create inflates nearby_subtitle, init
 * sets the header font to Regular once, and each bind resolves the id through the item view's
 * context.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.SubtitleBinding

class NearbyOffersSubtitleViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Subtitle, NearbyOffersListener>(itemView) {

    private val binding = SubtitleBinding.bind(itemView)

    private val headerText = binding.headerText

    init {
        headerText.apply {
            // The font is the same for every item, so it is applied once per holder rather than in
            // bind.
            setTypeface(PoweredByDoshFontStyle.Regular)
        }
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.Subtitle, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The text is an Int resource id resolved per bind. Context.getString throws
        // Resources.NotFoundException if the id names no string resource.
        headerText.text = itemView.context.getString(wrapperItem.text)
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersSubtitleViewHolder {
            val view = layoutInflater.inflate(R.layout.nearby_subtitle, parent, false)

            return NearbyOffersSubtitleViewHolder(view)
        }
    }
}
