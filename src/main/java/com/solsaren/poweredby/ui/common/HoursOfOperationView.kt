/*
 * Fills a table with one inflated row per LocationHoursUiModel, showing its day and time in the
 * regular font and bolding both when the row is highlighted.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView
import com.solsaren.poweredby.ui.brand.participating.locations.LocationHoursUiModel
import com.solsaren.poweredby.ui.common.extensions.markOtBold
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import s7.Ids
import s7.Layouts

class HoursOfOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    private var isInitialized = false

    fun bind(hours: List<LocationHoursUiModel>) {
        // Rows are built on the first call only; every later call returns at once, even with
        // different hours, so the table keeps its first content.
        if (isInitialized) return
        isInitialized = true

        val lf = LayoutInflater.from(context)
        hours.forEach {
            // Inflated without attaching so the row gets this table's layout params; it is added
            // once filled.
            val layout = lf.inflate(Layouts.hoursRowLayout, this, false)
            val dayText = layout.findViewById<TextView>(Ids.dayText)
            dayText.setTypeface(PoweredByDoshFontStyle.Regular)
            dayText.text = it.displayDay
            val hoursText = layout.findViewById<TextView>(Ids.hoursText)
            hoursText.setTypeface(PoweredByDoshFontStyle.Regular)
            hoursText.text = it.displayTime
            if (it.isHighlighted) {
                dayText.markOtBold()
                hoursText.markOtBold()
            }
            addView(layout)
        }
    }
}
