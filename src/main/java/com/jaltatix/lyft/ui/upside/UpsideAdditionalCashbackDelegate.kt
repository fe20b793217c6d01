/*
 * Shows one reward badge row for each UpsideRewardData item in a delegate-based list. The delegate
 * claims positions that hold that type and inflates the badge layout. On bind it shows model.data
 * as text and tints the badge according to the reward type.
 */
package com.jaltatix.lyft.ui.upside

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemAdditionalCashbackBinding

class UpsideAdditionalCashbackDelegate : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemAdditionalCashbackBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UpsideRewardData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The binding field is replaced on every bind, so it always refers to the row at this
        // position.
        binding = ItemAdditionalCashbackBinding.bind(holder.itemView)
        val model = items[position] as UpsideRewardData

        binding.run {
            // data is shown through toString, so the badge text is whatever that type's toString
            // produces.
            tvCashback.text = model.data.toString()
            // Only CASHBACK (green) and BOOST (orange) set a tint. Any other type leaves whatever
            // tint the recycled view already had.
            when (model.type) {
                UpsideLocationRewardType.CASHBACK -> {
                    tvCashback.backgroundTintList = ContextCompat.getColorStateList(
                        tvCashback.context,
                        R.color.color_green_000
                    )
                }

                UpsideLocationRewardType.BOOST -> {
                    tvCashback.backgroundTintList = ContextCompat.getColorStateList(
                        tvCashback.context,
                        R.color.color_wizard_orange
                    )
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemAdditionalCashbackBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
