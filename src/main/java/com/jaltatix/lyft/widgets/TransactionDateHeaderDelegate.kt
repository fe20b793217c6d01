/*
 * Shows date headers in a RecyclerView list of mixed items. isForViewType claims every
 * OffsetDateTime item, and onBindViewHolder formats that item as header text. onCreateViewHolder
 * inflates the row. Both methods reassign the shared binding field, so it always refers to the
 * last row created or bound.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemDateHeaderBinding
import com.jaltatix.lyft.ext.formatDate
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class TransactionDateHeaderDelegate : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemDateHeaderBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is OffsetDateTime

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding to holder.itemView targets the recycled row being bound, not the one inflated
        // last.
        binding = ItemDateHeaderBinding.bind(holder.itemView)
        val dateTime = items[position] as OffsetDateTime

        // The year is compared with the device's current date. A date this year gets a pattern
        // without a year, such as "March 5", and any other date gets one like "Mar 5, 2021".
        val pattern = if (LocalDate.now().year == dateTime.year) {
            "MMMM d"
        } else {
            "MMM d, yyyy"
        }
        binding.dateHeaderText.text = dateTime.formatDate(pattern)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemDateHeaderBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
