/*
 * Shows a placeholder row while nearby offers load. The create function inflates the layout. The
 * constructor paints placeholder backgrounds onto the title, subtitle and detail views once. bind
 * starts the shimmer animation and recycle stops it again, so the two calls must stay paired.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.LoadingBinding

class NearbyOffersLoadingViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Loading, NearbyOffersListener>(itemView) {

    private val binding = LoadingBinding.bind(itemView)
    private val shimmerLayout = binding.shimmerLayout

    init {
        binding.apply {
            // The placeholder backgrounds do not depend on the bound item, so they are set once
            // per holder rather than on every bind.
            titleView.background =  PoweredByDoshIconFactory.getOfferTitlePlaceHolder(itemView.context)
            subtitleView.background = PoweredByDoshIconFactory.getOfferPlaceholderSubtitleBackground(itemView.context)
            detailView.background = PoweredByDoshIconFactory.getOfferPlaceholderSubtitleBackground(itemView.context)
        }
    }

    override fun recycle() {
        // This stops the shimmer that bind started, so a reused holder does not keep animating.
        shimmerLayout.stopShimmerAnimation()
        super.recycle()
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.Loading, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        shimmerLayout.startShimmerAnimation()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersLoadingViewHolder {
            // attachToRoot is false because the RecyclerView attaches the returned view itself.
            val view = layoutInflater.inflate(R.layout.loading_item, parent, false)

            return NearbyOffersLoadingViewHolder(view)
        }
    }
}
