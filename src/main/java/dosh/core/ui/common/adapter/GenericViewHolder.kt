/*
 * Binds one wrapper to a row view and forwards clicks on that row to the listener, while recycle
 * and onViewAttachedToWindow are empty hooks for subclasses.
 */
package dosh.core.ui.common.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<in WRAPPER, in LISTENER : GenericListener<WRAPPER>>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * A subclass that overrides bind without calling super loses the click forwarding.
     */
    open fun bind(wrapperItem: WRAPPER, listener: LISTENER) {
        itemView.setOnClickListener { listener.onItemClicked(wrapperItem) }
    }

    open fun recycle() {}

    open fun onViewAttachedToWindow(wrapperItem: WRAPPER) {}
}
