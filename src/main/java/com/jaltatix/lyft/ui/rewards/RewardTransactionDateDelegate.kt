/*
 * Binds each TransactionFilter in a mixed list to a selectable filter row. isForViewType claims
 * positions holding a TransactionFilter, onCreateViewHolder inflates the row, and onBindViewHolder
 * shows the filter text, shows the check mark only when the filter is selected, and forwards row
 * clicks to onClick. The delegate stores no selection of its own, so a change appears only after
 * the list is rebound with updated isSelected values.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardsFilterBinding

class RewardTransactionDateDelegate(
    val onClick: (TransactionFilter) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemRewardsFilterBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TransactionFilter
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        this.binding = ItemRewardsFilterBinding.bind(holder.itemView)
        val item = items[position] as TransactionFilter

        with(binding) {
            tvTitle.text = item.text
            // Both branches are needed because rows are recycled. Without the else, a row reused
            // for an unselected filter could keep its previous item's check mark.
            if (item.isSelected) ivCheckMark.setVisible()
            else ivCheckMark.setGone()
            root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        this.binding = ItemRewardsFilterBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return RecyclerViewHolder(binding.root)
    }
}
