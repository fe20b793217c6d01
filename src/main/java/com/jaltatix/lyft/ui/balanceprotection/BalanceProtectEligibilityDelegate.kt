/*
 * Shows one balance-protection eligibility row in a RecyclerView by claiming every
 * BalanceProtectEligibilityModel item, inflating its layout and then writing the model's title and
 * icon into it. The binding field is reassigned on each create and each bind, so between calls it
 * only refers to the most recently touched row.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemBalanceProtectionEligibilityBinding

class BalanceProtectEligibilityDelegate : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Shared across all rows, so it is only valid right after the create or bind call that set it.
     */
    private lateinit var binding: ItemBalanceProtectionEligibilityBinding
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BalanceProtectEligibilityModel

    override fun onCreateViewHolder(layoutInflate: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemBalanceProtectionEligibilityBinding .inflate(layoutInflate, container, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Rebinds from this holder's own view because the field may still point at a row inflated
        // for another position.
        binding =
            ItemBalanceProtectionEligibilityBinding.bind(viewHolder.itemView)
        val item = items[position] as BalanceProtectEligibilityModel
        binding.eligibleTitle.setText(item.title)
        binding.markIcon.setImageResource(item.icon)
    }
}
