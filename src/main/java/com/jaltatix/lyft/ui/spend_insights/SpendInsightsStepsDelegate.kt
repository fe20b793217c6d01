/*
 * Renders each String item of an adapter list as one step row by setting the string as tvStep's
 * text. isForViewType claims String items, onCreateViewHolder inflates the row and
 * onBindViewHolder fills it.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsStepsBinding

class SpendInsightsStepsDelegate : RecyclerViewAdapterDelegate<Any>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is String
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsStepsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Rebinds from the holder's own view instead of reusing the field set in
        // onCreateViewHolder, because that field holds whichever row was inflated last.
        binding = ItemSpendInsightsStepsBinding.bind(holder.itemView)
        // This cast holds because isForViewType accepted only a String at this position.
        val item = items[position] as String
        binding.apply {
            tvStep.text = item
        }
    }

    private lateinit var binding: ItemSpendInsightsStepsBinding
}
