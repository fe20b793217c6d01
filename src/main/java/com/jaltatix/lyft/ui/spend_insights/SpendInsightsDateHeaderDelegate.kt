/*
 * Renders date section headers for rows whose item is a threeten LocalDate. onBindViewHolder
 * chooses the display format by comparing the date's year with the current year.
 * onCreateViewHolder inflates the header layout. Headers have no click handling.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsDateHeaderBinding
import org.threeten.bp.LocalDate

class SpendInsightsDateHeaderDelegate : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsDateHeaderBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LocalDate
    }

    /**
     * Only turns off the DefaultLocale lint check for this method; it does not change how dates
     * are formatted.
     */
    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemSpendInsightsDateHeaderBinding.bind(holder.itemView)
        val date: LocalDate = items[position] as LocalDate
        // LocalDate.now() reads the system clock in the default time zone. A matching year uses
        // toShortMonthDisplayDate, and any other year, past or future, uses toMediumDisplayDate.
        binding.dateHeaderText.setText(
                if (LocalDate.now().year == date.year) { // date in the current year
                    TimeUtils.toShortMonthDisplayDate(date)
                } else {
                    TimeUtils.toMediumDisplayDate(date)
                }
        )
    }


    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned holder view itself.
        binding = ItemSpendInsightsDateHeaderBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
