/*
 * Binds UpsideOffersCategoryFilter rows for a shared Any-typed adapter. Each row shows the
 * filter's name, a check mark when it is selected and a divider on every row except the last. A
 * tap passes the row's category and name to onClick.
 */
package com.jaltatix.lyft.ui.upside

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.viewmodel.upside.UpsideOffersCategoryFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemCheckFilterBinding

class UpsideOffersCategoryListDelegate(
    private val onClick: ((UpsideMerchantCategory?, name: String) -> Unit)
) : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Replaced on every create and bind, so it only ever holds the most recently used row.
     */
    private lateinit var binding: ItemCheckFilterBinding
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UpsideOffersCategoryFilter
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemCheckFilterBinding.bind(holder.itemView)
        val filter = items[position] as UpsideOffersCategoryFilter
        binding.root.setOnClickListener { onClick(filter.category, filter.name) }
        binding.filterText.text = filter.name
        binding.ivFilterCheck.visibility = filter.selected.visibility()
        // With three items, positions 0 and 1 show a divider and position 2 does not.
        binding.viewDivider.visibility = (position != items.size - 1).visibility()
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemCheckFilterBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
