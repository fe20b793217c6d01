/*
 * Renders one spending category row for SpendInsightsCategoriesData items, showing the category
 * name, icon and monthly average, plus an arrow that follows the isSelected flag. onBindViewHolder
 * rebinds the row view, fills it and sends taps with the bound item to onclick. onCreateViewHolder
 * inflates the layout, and both methods write the shared binding field.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemSpendInsightsCategoriesBinding
import com.squareup.picasso.Picasso

class SpendInsightsCategoriesDelegate(private val onclick: (SpendInsightsCategoriesData) -> Unit) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsCategoriesBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SpendInsightsCategoriesData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        binding = ItemSpendInsightsCategoriesBinding.bind(holder.itemView)

        val item = items[position] as SpendInsightsCategoriesData

        binding.apply {
            tvSpendingTitle.text = item.categoryName

            //set icon image
            Picasso.get().apply {
                // Picasso loads the icon asynchronously into ivCenter and replaces any load still
                // pending for that view from an earlier bind.
                item.icon.let { load(it).into(ivCenter) }
            }
            // The monthly average is formatted without a currency symbol and put into the
            // s_monthly_avg string resource.
            tvAmountLeft.text =
                root.context.getString(R.string.s_monthly_avg, MoneyUtil.formatAmountNoCurrency(item.monthlyAverage))

            // The arrow changes only when this row is bound again with an updated isSelected,
            // because the click handler below just reports the item.
            ivRightArrow.setImageResource(
                //if selected then set down other wise forward
                if (item.isSelected)
                    R.drawable.ic_circle_fill_down
                else
                    R.drawable.ic_circle_fill_forward
            )
        }
        // Each bind replaces the listener with one that captures the current item.
        binding.root.setOnClickListener {
            onclick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsCategoriesBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
