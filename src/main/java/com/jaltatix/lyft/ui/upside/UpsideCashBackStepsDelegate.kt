/*
 * Shows numbered instruction steps. Any String item in the list claims its position, and on bind
 * the row shows that string beside a number taken from the adapter position.
 */
package com.jaltatix.lyft.ui.upside

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemUpsideStepsBinding

class UpsideCashBackStepsDelegate : RecyclerViewAdapterDelegate<Any>() {
    companion object{
        const val TAG = "UpsideCashBackStepsDelegate"
    }
    private lateinit var binding: ItemUpsideStepsBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is String)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemUpsideStepsBinding.bind(holder.itemView)
        val model = items[position] as String

        binding.run {
            // The number counts the item's position in the whole list, not just among the strings.
            // If two other items come before the first step, it reads "3." rather than "1.".
            tvCount.text = getTvCountText(position)
            tvSteps.text = model
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemUpsideStepsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    private fun getTvCountText(position: Int):String{
        // Positions start at 0, so position 0 gives "1.".
        return "${position + 1}."
    }
}
