/*
 * Item animator for the feed that drops change animations and shows added items fully opaque.
 */
package com.solsaren.poweredby.ui.feed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FeedItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        val result = super.animateAdd(holder)
        holder?.itemView?.apply {
            // The base animateAdd sets alpha to 0 for a fade-in; resetting it to 1 shows the new
            // item at once.
            alpha = 1f
        }
        return result
    }
}
