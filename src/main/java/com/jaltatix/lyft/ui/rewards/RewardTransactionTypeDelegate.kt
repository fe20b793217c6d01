/*
 * Shows each RewardTransactionType item in a delegate-based RecyclerView adapter as a selectable
 * filter row. The delegate claims positions whose item is a RewardTransactionType and inflates the
 * row layout. On bind it sets the title, shows or hides the check mark from isSelected, and sends
 * taps to onClick.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.RewardTransactionType
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardsFilterBinding

class RewardTransactionTypeDelegate(
    val onClick: (RewardTransactionType) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Reassigned on every create and bind, so it only points at the row handled most recently, not
     * at any particular holder.
     */
    private lateinit var binding: ItemRewardsFilterBinding
    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position] is RewardTransactionType

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        binding = ItemRewardsFilterBinding.bind(holder.itemView)
        val filter = items[position] as RewardTransactionType
        binding.run {
            tvTitle.setText(filter.title)

            if (filter.isSelected) {
                ivCheckMark.setVisible()
            } else {
                ivCheckMark.setGone()
            }

            // The listener is replaced on each bind, so a recycled row reports the filter for its
            // current position rather than an earlier one.
            root.setOnClickListener {
                onClick(filter)
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemRewardsFilterBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
