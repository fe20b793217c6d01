/*
 * Shows a loading row whose bouncing dots are visible only while the row is attached: recycle
 * hides them and attaching shows them again. The row reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.*
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import s7.R

import x7.LoadingBinding

class LoadingViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.Loading, FeedListener>(itemView) {

    private val binding = LoadingBinding.bind(itemView)
    private val bouncingDots = binding.bouncingDots

    override fun recycle() {
        super.recycle()
        // Hiding the dots on recycle means a reused holder starts hidden until it is attached
        // again.
        bouncingDots.gone()
    }

    override fun onViewAttachedToWindow(wrapperItem: FeedItemWrapper.Loading) {
        super.onViewAttachedToWindow(wrapperItem)
        // The base class handling runs first, and then the dots are shown for the attached row.
        bouncingDots.visible()
    }

    /**
     * A loading row has nothing to track, so it returns no impression metadata.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
            val view = layoutInflater.inflate(R.layout.loading, parent, false)
            return LoadingViewHolder(view)
        }
    }
}
