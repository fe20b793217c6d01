package com.jaltatix.core.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows are made and bound by the delegates of delegatesManager.
 */
open class RecyclerViewAdapterImpl<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val delegatesManager = RecyclerViewAdapterDelegateManager<T>()

    var items: List<T> = emptyList()

    /**
     * Replaces the items and dispatches only the changes that diffUtil finds between the old and
     * the new list.
     */
    fun set(newItems: List<T>, diffUtil: (List<T>, List<T>) -> DiffUtil.Callback) {
        val oldItems = items
        val newList = newItems.toList()
        val result = DiffUtil.calculateDiff(diffUtil(oldItems, newList))
        items = newList
        result.dispatchUpdatesTo(this)
    }

    // In-place edits of the items; the caller notifies the adapter afterwards.
    fun clear() {
        items = emptyList()
    }

    fun add(item: T) {
        items = items + item
    }

    fun addAll(newItems: Collection<T>) {
        items = items + newItems
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.onViewRecycled(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        delegatesManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        delegatesManager.onViewDetachedFromWindow(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)
}
