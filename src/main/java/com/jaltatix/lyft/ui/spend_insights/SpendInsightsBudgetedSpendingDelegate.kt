/*
 * Renders one budget category row for BudgetedSpending items, with the amount spent, the amount
 * left or overspent, the category icon and a circular progress bar. onBindViewHolder fills every
 * view from the item and sends taps to onclick. onCreateViewHolder only inflates the layout. Both
 * store their binding in the shared field, which bind sets again from the holder's view before
 * use.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.BudgetedSpending
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemSpendInsightsBudgetedBinding
import com.squareup.picasso.Picasso

class SpendInsightsBudgetedSpendingDelegate(private val onclick: (BudgetedSpending) -> Unit) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsBudgetedBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BudgetedSpending
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        binding = ItemSpendInsightsBudgetedBinding.bind(holder.itemView)

        val item = items[position] as BudgetedSpending

        binding.apply {
            tvSpendingTitle.text = item.category
            tvSpendingAmount.text = MoneyUtil.formatAmountNoCurrency(item.spending)

            // A left of zero or more counts as within budget and is shown in darkish green. A
            // negative left shows the overspend instead: spending 120 against a budget of 100
            // shows 20, in the category's own color.
            if (item.left >= 0) {
                tvAmountLeft.text =
                    root.context.getString(R.string.s_left, MoneyUtil.formatAmountNoCurrency(item.left))
                tvAmountLeft.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.darkish_green
                    )
                )
            } else {
                tvAmountLeft.text =
                    root.context.getString(R.string.s_over_budget, MoneyUtil.formatAmountNoCurrency(item.spending - item.budget))
                // Color.parseColor throws IllegalArgumentException if item.color is not a color
                // string it accepts; the same value tints the progress bar below.
                tvAmountLeft.setTextColor(
                    Color.parseColor(item.color)
                )
            }

            //set icon image
            Picasso.get().apply {
                // Picasso loads the icon asynchronously, and into() on an ImageView cancels any
                // load still pending for that view from an earlier bind.
                item.icon.let { load(it).into(ivCenter) }
            }

            cbTotalSpending.apply {
                // The progress value comes straight from item.percentage and is not clamped here.
                setProgress(item.percentage.toFloat())
                setProgressColor(Color.parseColor(item.color))
            }

            binding.root.setOnClickListener {
                onclick.invoke(item)
            }

            // Id 0 hides the divider and any other id shows it; setting both states keeps recycled
            // rows from holding on to an old divider state.
            if (item.categoryId == 0) {
                divider.setGone()
            } else {
                divider.setVisible()
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsBudgetedBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
