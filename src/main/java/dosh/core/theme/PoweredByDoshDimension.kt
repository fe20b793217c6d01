package dosh.core.theme

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

enum class PoweredByDoshUnit(val typedValueUnit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP)
}

/** A size of the theme, in dp or sp. */
data class PoweredByDoshDimension(val value: Float, val unit: PoweredByDoshUnit) {
    fun toPixels(resources: Resources = Resources.getSystem()): Float =
        TypedValue.applyDimension(unit.typedValueUnit, value, resources.displayMetrics)

    fun toPixels(context: Context): Float = toPixels(context.resources)
}

/** A size of this many dp. */
val Int.dp: PoweredByDoshDimension
    get() = PoweredByDoshDimension(toFloat(), PoweredByDoshUnit.DP)

/** A text size of this many sp. */
val Int.sp: PoweredByDoshDimension
    get() = PoweredByDoshDimension(toFloat(), PoweredByDoshUnit.SP)
