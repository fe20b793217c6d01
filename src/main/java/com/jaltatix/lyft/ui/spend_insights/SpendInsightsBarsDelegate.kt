/*
 * Renders one month of a spending bar chart as a RecyclerView row for Insights items in a mixed
 * List<Any>. onCreateViewHolder inflates the row layout. onBindViewHolder rebinds the row view,
 * writes the month label, applies the selected or unselected colors, sizes the bar from the item's
 * percentage and passes taps to onclick with that item. Both methods write the shared binding
 * field, so it points at whichever row was created or bound last.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.Insights
import com.jaltatix.core.ext.convertDateFormat
import com.jaltatix.core.ext.dp
import com.jaltatix.core.ext.dpI
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemSpendInsightsBarsBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SpendInsightsBarsDelegate(private val onclick: (Insights) -> Unit) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsBarsBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims only positions holding an Insights, so these rows can sit in one List<Any> with
        // other item types.
        return items[position] is Insights
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The field may still hold another row's binding from an earlier create or bind call, so
        // it is bound again from this holder's view.
        binding = ItemSpendInsightsBarsBinding.bind(holder.itemView)

        val item = items[position] as Insights

        //show month Name
        binding.tvMonthName.text = convertDateFormat(
            SimpleDateFormat("yyyy-MM",  Locale.US),
            SimpleDateFormat("MMM",  Locale.US),
            item.month
        )

        // Both branches set every color and the typeface, because a recycled row would otherwise
        // keep the look of the item it showed before.
        if (item.isSelected) {
            binding.apply {
                //highlight selected month
                cvParent.setCardBackgroundColor(root.context.getColor(R.color.blue))
                cvMonth.setCardBackgroundColor(root.context.getColor(R.color.white))
                tvMonthName.apply {
                    setTypeface(tvMonthName.typeface, Typeface.BOLD)
                    setTextColor(root.context.getColor(R.color.white))
                }
            }
        } else {
            binding.apply {
                cvParent.setCardBackgroundColor(root.context.getColor(R.color.light_white))
                cvMonth.setCardBackgroundColor(root.context.getColor(R.color.light_blue))
                tvMonthName.apply {
                    // Typeface.create with NORMAL removes the bold style that the selected branch
                    // may have applied to this reused view.
                    setTypeface(Typeface.create(tvMonthName.typeface, Typeface.NORMAL))
                    setTextColor(root.context.getColor(R.color.dark_green))
                }
            }
        }

        //set height of chart
        binding.cvMonth.apply {
            val params = layoutParams
            // Clamps the bar height. A percentage of 0 or below gives 2.dp(), 100 or above gives
            // 100.dp(), and a value such as 45.5 goes straight through dpI().
            val height = when {
                item.percentage <= 0.0 -> 2.dp()
                item.percentage >= 100.0 -> 100.dp()
                else -> item.percentage.dpI()
            }
            params.apply {
                this.height = height
            }
            // Assigning layoutParams back makes the view request a new layout with the new height;
            // changing the params object alone does not.
            layoutParams = params
        }

        // The listener captures this bind's item, so a tap reports the item most recently bound to
        // this row.
        binding.root.setOnClickListener {
            onclick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsBarsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
