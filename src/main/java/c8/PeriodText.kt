package c8

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A period of time as text ("3 days left"): its short forms for one and for more, and the forms a
 * screen reader reads; each takes the count.
 */
class PeriodText(
    @StringRes private val one: Int,
    @StringRes private val other: Int = one,
    @StringRes private val spokenOne: Int = one,
    @StringRes private val spokenOther: Int = other
) {
    /** Whether the period is shown in this unit: a count of at least one. */
    fun accepts(count: Int): Boolean = count > 0

    fun text(count: Int, resources: Resources): String = resources.getString(if (count == 1) one else other, count)

    fun spokenText(count: Int, resources: Resources): String = resources.getString(if (count == 1) spokenOne else spokenOther, count)
}
