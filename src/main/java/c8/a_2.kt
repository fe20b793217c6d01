package c8

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A period of time as text ("3 days left"): its short forms for one and for more, and the forms a
 * screen reader reads; each takes the count.
 */
class a_2(
    @StringRes private val one: Int,
    @StringRes private val other: Int = one,
    @StringRes private val spokenOne: Int = one,
    @StringRes private val spokenOther: Int = other
) {
    /** Whether the period is shown in this unit: a count of at least one. */
    fun c(count: Int): Boolean = count > 0

    fun b(count: Int, resources: Resources): String = resources.getString(if (count == 1) one else other, count)

    fun a(count: Int, resources: Resources): String = resources.getString(if (count == 1) spokenOne else spokenOther, count)
}
