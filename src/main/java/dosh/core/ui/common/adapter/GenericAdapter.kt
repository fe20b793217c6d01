/*
 * A RecyclerView adapter for lists of mixed row kinds. A subclass maps each row class to a
 * function that makes its view holder, and the order of that map's keys fixes the view type number
 * of each class. Assigning items diffs the old list against the new one and sends only the changes
 * to the RecyclerView, then runs the optional callback. Binding, recycling and attaching are
 * passed on to the holders, with the listener given at construction.
 */
package dosh.core.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dosh.core.ui.common.Differentiator

/**
 * A list of rows of several kinds: each kind of [WRAPPER] is shown by the view holder its creator
 * in [getViewHolderCreators] makes. Setting [items] updates only the rows that changed.
 */
abstract class GenericAdapter<WRAPPER : Differentiator, LISTENER : GenericListener<WRAPPER>>(
    context: Context,
    protected val listener: LISTENER
) : RecyclerView.Adapter<GenericViewHolder<WRAPPER, LISTENER>>() {

    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Lazy, so getViewHolderCreators runs once, on first use, after the subclass's own fields
     * exist.
     */
    private val creators by lazy { getViewHolderCreators() }
    /**
     * A class's index in this list is its view type; with keys [A, B], rows of A get 0 and rows of
     * B get 1.
     */
    private val viewTypes by lazy { creators.keys.toList() }

    abstract fun getViewHolderCreators(): Map<Class<out WRAPPER>, (ViewGroup) -> GenericViewHolder<*, *>>

    open var items: List<WRAPPER> = emptyList()
        set(value) {
            // The field is set before the diff is dispatched, so anything that reads items while
            // the updates arrive sees the new list.
            val old = field
            field = value
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = value.size
                // The class check comes first, so a row's areItemsTheSame is only asked about rows
                // of its own class.
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    old[oldPosition].javaClass == value[newPosition].javaClass && old[oldPosition].areItemsTheSame(value[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].areContentsTheSame(value[newPosition])
            }).dispatchUpdatesTo(this)
            onItemsSet?.invoke()
        }

    private var onItemsSet: (() -> Unit)? = null

    /** [callback] runs each time [items] is set, after the rows are updated. */
    fun setOnItemsSetCallback(callback: () -> Unit) {
        onItemsSet = callback
    }

    /** A kind of row a list shows. */
    interface Item : Differentiator

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An exact class match wins; otherwise the first key the row is an instance of. With keys
        // [A, B] and a row of subclass C of A, the type is 0. With no match, check throws
        // IllegalStateException.
        val type = viewTypes.indexOf(item.javaClass).takeIf { it >= 0 } ?: viewTypes.indexOfFirst { it.isInstance(item) }
        check(type >= 0) { "No view holder for ${item.javaClass.name}" }
        return type
    }

    /**
     * The creator for a class must make a holder that binds that class, since the cast is not
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<WRAPPER, LISTENER> =
        creators.getValue(viewTypes[viewType]).invoke(parent) as GenericViewHolder<WRAPPER, LISTENER>

    override fun onBindViewHolder(holder: GenericViewHolder<WRAPPER, LISTENER>, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onViewRecycled(holder: GenericViewHolder<WRAPPER, LISTENER>) {
        holder.recycle()
    }

    override fun onViewAttachedToWindow(holder: GenericViewHolder<WRAPPER, LISTENER>) {
        // bindingAdapterPosition is -1 when the holder has no bound position; the range check
        // skips that case and any position past the current items.
        holder.bindingAdapterPosition.takeIf { it in items.indices }?.let { holder.onViewAttachedToWindow(items[it]) }
    }
}
