/*
 * Adapts ViewPager pages to the same delegate manager a RecyclerView adapter uses, so each page is
 * built as a view holder, not as a plain view. Every change to items calls notifyDataSetChanged,
 * and because getItemPosition always answers POSITION_NONE, the pager then destroys and rebuilds
 * every page. instantiateItem creates, attaches and binds a holder, stores it in the page view's
 * tag and returns that view as the page key. destroyItem reads the tag back to detach and recycle
 * the holder.
 */
package com.jaltatix.core.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.O_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

open class ViewPagerAdapterDelegate<T>(
    val context: Context
) : PagerAdapter() {

    /**
     * The inflater is handed to the manager in init, before any page can be instantiated.
     */
    val delegatesManager = RecyclerViewAdapterDelegateManager<T>()
    var items: MutableList<T> = mutableListOf()
    private var layoutInflater = LayoutInflater.from(context)

    init {
        this.delegatesManager.setLayoutInflater(layoutInflater)
    }

    fun add(item: T) {
        items.add(item); notifyDataSetChanged()
    }

    fun add(position: Int, item: T) {
        items.add(position, item)
        notifyDataSetChanged()
    }

    fun set(position: Int, item: T) {
        items.set(position, item)
        notifyDataSetChanged()
    }

    fun addAll(items: List<T>) {
        this.items.addAll(items); notifyDataSetChanged()
    }

    fun addAll(position: Int, items: List<T>) {
        this.items.addAll(position, items); notifyDataSetChanged()
    }

    fun clear() {
        items.clear(); notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Forces every page to be recreated after each data change, at the cost of rebuilding pages
     * that did not change.
     */
    override fun getItemPosition(key: Any): Int {
        return POSITION_NONE
    }

    /**
     * Maps a pager position to an index in items; getCount still returns items.size, so an
     * override must return indexes inside that range.
     */
    open fun positionTransformer(position: Int) : Int {
        return position
    }

    /**
     * The key is the view returned by instantiateItem, and its tag holds the holder set there;
     * detach comes before recycle, the reverse of creation.
     */
    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        if (key is View) {
            val view = key
            container.removeView(view)

            val holder = view.tag
            if (holder is RecyclerView.ViewHolder) {
                delegatesManager.onViewDetachedFromWindow(holder)
                delegatesManager.onViewRecycled(holder)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val newPosition = positionTransformer(position)
        val itemViewType = delegatesManager.getItemViewType(items, newPosition)
        val holder = delegatesManager.onCreateViewHolder(container, itemViewType)
        O_2.a(holder, itemViewType)
        delegatesManager.onViewAttachedToWindow(holder)
        delegatesManager.onBindViewHolder(items, newPosition, holder, emptyList())
        // The tag is how destroyItem finds the holder again.
        holder.itemView.tag = holder
        container.addView(holder.itemView)
        return holder.itemView
    }

    /**
     * Works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, key: Any): Boolean {
        return key == view
    }
}
