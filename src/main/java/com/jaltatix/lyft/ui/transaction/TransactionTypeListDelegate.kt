/*
 * Shows one checkable row for each TransactionTypeFilter item in a delegate-based list. The
 * delegate claims positions that hold that type and inflates the row layout. On bind it writes the
 * display name, shows the check icon from isSelected, and passes the tapped filter to the owner's
 * onClick. The row only reflects model.isSelected, so the owner must update the item and rebind it
 * for the check to change.
 */
package com.jaltatix.lyft.ui.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemCheckFilterBinding

class TransactionTypeListDelegate(
    private val onClick: (transaction: TransactionTypeFilter) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemCheckFilterBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TransactionTypeFilter
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Setting binding from holder.itemView on each bind makes it point at the row being bound,
        // since every inflate also overwrites the field.
        binding = ItemCheckFilterBinding.bind(holder.itemView)
        val model = items[position] as TransactionTypeFilter

        binding.run {
            root.setOnClickListener {
                onClick.invoke(model)
            }
            filterText.text = model.displayName
            ivFilterCheck.visibility = model.isSelected.visibility()
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemCheckFilterBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
