/*
 * Shows each UnbudgetedSpending entry of a mixed list as one row. isForViewType claims the
 * positions that hold that type, and onCreateViewHolder inflates the row layout. onBindViewHolder
 * then fills in the category, the amount without a currency and an icon loaded by Picasso. It also
 * sends taps to the onclick callback and shows or hides the divider.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.UnbudgetedSpending
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsUnbudgetedBinding
import com.squareup.picasso.Picasso

class SpendInsightsUnBudgetedSpendingDelegate(
    private val onclick: (UnbudgetedSpending) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Both onCreateViewHolder and onBindViewHolder reassign this, so it points at the row most
     * recently inflated or bound, not at a particular holder.
     */
    private lateinit var binding: ItemSpendInsightsUnbudgetedBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UnbudgetedSpending
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Binds to the existing item view instead of inflating, so recycled holders keep their
        // views.
        binding = ItemSpendInsightsUnbudgetedBinding.bind(holder.itemView)
        val item = items[position] as UnbudgetedSpending

        binding.tvMonthlyAverage.text = item.category
        binding.tvMonthlyAmount.text = MoneyUtil.formatAmountNoCurrency(item.spending)
        Picasso.get().load(item.icon).into(binding.ivIcon)
        // The listener captures this position's item and replaces any listener set when a recycled
        // view was bound before.
        binding.root.setOnClickListener { onclick.invoke(item) }
        // The last row has no divider below it
        if (position == items.size - 1) {
            binding.divider.setGone()
        } else {
            // Shown explicitly because a recycled view may have had its divider hidden when it
            // last held the final row.
            binding.divider.setVisible()
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsUnbudgetedBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
