/*
 * Shows each TransferMoneyData entry of a mixed list as a selectable account row with its type
 * name, formatted balance and a type-specific image, and reports taps through onClick. It uses the
 * same create-then-bind flow as the savings row delegate and rebinds from each holder's own view.
 */
package com.jaltatix.lyft.ui.savings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemAccountSelectionListBinding

class SavingsSelectionItemDelegate(
    private val onClick: (TransferMoneyData) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemAccountSelectionListBinding
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TransferMoneyData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemAccountSelectionListBinding.bind(holder.itemView)

        val item = items[position] as TransferMoneyData
        // The listener captures this item, so rebinding a recycled view replaces it with the new
        // row's item.
        holder.itemView.setOnClickListener { onClick(item) }
        binding.itemAccountSelectionTitle.text = item.accountType
        binding.tvAccountBalance.text = MoneyUtil.formatAmountTransfer(item.balance)
        // Only the ACCOUNT and PURSE titles set an image. Any other accountType leaves imv showing
        // what it had before, which on a recycled view is the previous row's image.
        when (item.accountType) {
            AccountType.ACCOUNT.title() -> {
                binding.imv.setImageResource(R.drawable.bg_account)
            }

            AccountType.PURSE.title() -> {
                binding.imv.setImageResource(R.drawable.bg_purse)
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemAccountSelectionListBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
