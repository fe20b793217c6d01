/*
 * Adapter delegate that claims every LocalDate item in a mixed list and shows it as a date header
 * row.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemDateHeaderBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RewardTransactionDateHeaderDelegate : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemDateHeaderBinding

    override fun isForViewType(
        items: List<Any>, position: Int,
    ): Boolean {
        return items[position] is LocalDate
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Binds to the recycled holder's own view on every call instead of relying on the field
        // set in onCreateViewHolder.
        binding = ItemDateHeaderBinding.bind(holder.itemView)
        val item = items[position] as LocalDate
        // Format and set the date to the TextView
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d")
        binding.dateHeaderText.text = formatter.format(item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemDateHeaderBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
