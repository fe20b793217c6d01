/*
 * Binds RewardSummary items in a RecyclerView delegate-based adapter as rows showing a formatted
 * total, the category name and a color swatch. isForViewType claims positions holding a
 * RewardSummary, onCreateViewHolder inflates the row layout, and onBindViewHolder fills it. The
 * binding field is overwritten on every create and bind, so it only ever refers to the most
 * recently handled row.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.RewardSummary
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardCategoriesBinding

class RewardCategoriesListDelegate : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemRewardCategoriesBinding

    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ) = items[position] is RewardSummary

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Re-binding from holder.itemView makes each bind use the correct row, even though the
        // shared binding field was last set for another view.
        binding = ItemRewardCategoriesBinding.bind(holder.itemView)

        // The cast depends on this delegate being chosen only where isForViewType matched.
        val item = items[position] as RewardSummary

        with(binding) {
            tvAmount.text =
                MoneyUtil.formatAmountNoCurrency(item.total)
            tvCategory.text =
                item.category
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for others, so a malformed bodyColor fails the bind.
            ivColor.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(item.bodyColor),
                )
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemRewardCategoriesBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
