/*
 * Binds TransactionFilter rows in a RecyclerView adapter whose list holds mixed items. Each row
 * shows the filter's label, a check mark when the label equals the selected text, and a divider
 * under every row except the last. Tapping a row passes its filter straight to onClick.
 */
package com.jaltatix.lyft.ui.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemCheckFilterBinding

class TransactionDateListDelegate(
    private val selected: String,
    private val onClick: (TransactionFilter) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Shared by all rows and overwritten on each create and bind, so it refers only to the most
     * recent row.
     */
    private lateinit var binding: ItemCheckFilterBinding
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ) = items[position] is TransactionFilter

    /**
     * With items ["All", "Last week", "Last month"] and selected "Last week", position 1 gets the
     * check and position 2, the last index, loses its divider.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemCheckFilterBinding.bind(holder.itemView)
        val item = items[position] as TransactionFilter
        binding.root.setOnClickListener {
            onClick.invoke(item)
        }
        binding.filterText.text = item.text
        binding.ivFilterCheck.visibility = (item.text == selected).visibility()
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
