/*
 * Draws SpendInsightsDivider entries in a delegate-based list adapter. isForViewType claims a
 * position when its item is a SpendInsightsDivider. onCreateViewHolder inflates the divider layout
 * into a plain holder, and onBindViewHolder rebinds that holder's view and makes the divider
 * visible.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsDividerBinding

class SpendInsightsDividerDelegate : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsDividerBinding

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is SpendInsightsDivider

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binds from holder.itemView because the binding field holds only the most recently
        // inflated or bound view, which may belong to another holder.
        binding = ItemSpendInsightsDividerBinding.bind(holder.itemView)

        binding.divider.setVisible()
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsDividerBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
