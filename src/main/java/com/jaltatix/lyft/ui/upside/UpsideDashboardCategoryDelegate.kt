/*
 * Renders UpsideCategory rows in a RecyclerView adapter built from delegates: isForViewType claims
 * positions holding an UpsideCategory, onCreateViewHolder inflates the row, and onBindViewHolder
 * fills the title and icon, wires the click callback and toggles edge spacers. The binding field
 * is reassigned in both methods, so it only points at the row most recently created or bound.
 */
package com.jaltatix.lyft.ui.upside

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemUpsideDashboardBinding
import com.squareup.picasso.Picasso

class UpsideDashboardCategoryDelegate(
    val onClick: (UpsideCategory) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemUpsideDashboardBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UpsideCategory
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemUpsideDashboardBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding again from holder.itemView ties the field to this recycled row instead of
        // whichever row was touched last.
        binding = ItemUpsideDashboardBinding.bind(holder.itemView)
        val item = items[position] as UpsideCategory
        with(binding) {
            tvCategoryTitle.text = item.title

            Picasso.get().load(Uri.parse(item.image)).into(ivCategoryIcon)

            listOf(root).forEach {
                it.setOnClickListener { onClick(item) }
            }

            // Spacers follow the whole adapter list: with three items, position 0 shows viewStart,
            // position 2 shows viewEnd and position 1 shows neither.
            viewStart.isVisible = position == 0
            viewEnd.isVisible = position == items.lastIndex
        }
    }
}
