/*
 * Routes each adapter callback to one delegate. getItemViewType picks the delegate for a position,
 * and RecyclerView passes that number back to onCreateViewHolder and stores it on the holder. The
 * lifecycle calls then find the delegate again from holder.itemViewType. Delegates are only
 * appended, so a view type once handed out keeps pointing at the same delegate.
 */
package com.jaltatix.core.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the delegates of an adapter; the view type of a delegate is its index in the order they
 * were added, and the first delegate that claims an item handles it.
 */
class RecyclerViewAdapterDelegateManager<T> {

    private val delegates = mutableListOf<RecyclerViewAdapterDelegate<T>>()
    /**
     * Stays null until set or until the first view creation, which caches the parent's inflater
     * and reuses it for every later holder.
     */
    private var layoutInflater: LayoutInflater? = null

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<T>): RecyclerViewAdapterDelegateManager<T> {
        delegates.add(delegate)
        return this
    }

    fun setLayoutInflater(layoutInflater: LayoutInflater) {
        this.layoutInflater = layoutInflater
    }

    fun getItemViewType(items: List<T>, position: Int): Int {
        val viewType = delegates.indexOfFirst { it.isForViewType(items, position) }
        // Throws IllegalStateException when no delegate claims the item, and getOrNull keeps the
        // message itself from throwing on an out-of-range position.
        check(viewType >= 0) { "No delegate for the item at position $position: ${items.getOrNull(position)}" }
        return viewType
    }

    /**
     * viewType must be a value getItemViewType returned; any other number makes the list lookup
     * throw IndexOutOfBoundsException.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(
            layoutInflater ?: LayoutInflater.from(parent.context).also { layoutInflater = it },
            parent
        )

    fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Finds the delegate again from the item rather than from holder.itemViewType, so each
        // bind asks the delegates' isForViewType once more.
        delegates[getItemViewType(items, position)].onBindViewHolder(items, position, holder, payloads)
    }

    /**
     * Null when the holder's view type has no delegate, so the lifecycle calls below then do
     * nothing and onFailedToRecycleView returns false.
     */
    private fun delegateOf(holder: RecyclerView.ViewHolder) = delegates.getOrNull(holder.itemViewType)

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateOf(holder)?.onViewRecycled(holder)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder)?.onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder)?.onViewDetachedFromWindow(holder)
    }

    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegateOf(holder)?.onFailedToRecycleView(holder) ?: false
}
