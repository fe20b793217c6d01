/*
 * Shows each BillPayeeSearchResult of a mixed RecyclerView list as a row and passes a tapped
 * result to onSelect; onCreateViewHolder inflates a row and onBindViewHolder fills it, and both
 * overwrite the shared binding field.
 */
package com.jaltatix.lyft.ui.billpay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchResult
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemBillPayeeSearchBinding

/**
 * Delegate to render a search result item for bill payment.
 */
class BillPayeeSearchResultDelegate(
    private val onSelect: (BillPayeeSearchResult) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemBillPayeeSearchBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BillPayeeSearchResult
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Binds from holder.itemView rather than reusing the field, so a recycled holder gets its
        // own views even after other rows were inflated since.
        binding = ItemBillPayeeSearchBinding.bind(holder.itemView)

        // The cast relies on isForViewType having accepted this position.
        val item = items[position] as BillPayeeSearchResult

        with(binding) {
            itemBillPayeeName.text = item.display

            // The root listener is set once per list element
            listOf(this, itemBillPayeeName).forEach { _ ->
                root.setOnClickListener {
                    // Captures this bind's item, so a reused row reports the result it now shows.
                    onSelect(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemBillPayeeSearchBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
