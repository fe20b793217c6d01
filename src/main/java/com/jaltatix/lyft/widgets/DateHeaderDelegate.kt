/*
 * Adapter delegate that claims every LocalDate item in a mixed list and shows it as a date header.
 * A date in the current year is shown in short month form; any other date is shown in medium form.
 * The binding field is reassigned on both create and bind, so it holds whichever row was handled
 * last.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemDateHeaderBinding

import org.threeten.bp.LocalDate

class DateHeaderDelegate : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemDateHeaderBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LocalDate
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The binding is rebuilt from this holder's view on each bind, since the field may still
        // refer to a different row.
        binding = ItemDateHeaderBinding.bind(holder.itemView)

        val itemModel = items[position] as LocalDate

        // The year is compared with the device's current date at bind time.
        binding.dateHeaderText.text = if (LocalDate.now().year == itemModel.year) {
            TimeUtils.toShortMonthDisplayDate(itemModel)
        } else {
            TimeUtils.toMediumDisplayDate(itemModel)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemDateHeaderBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
