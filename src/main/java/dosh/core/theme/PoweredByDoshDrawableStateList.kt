/*
 * Turns an ordered list of state definitions into an Android StateListDrawable, adding each
 * definition's signed state codes with its drawable in list order; StateListDrawable uses the
 * first entry that matches.
 */
package dosh.core.theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

data class PoweredByDoshDrawableStateList(
    val states: List<StateDef>
) {

    data class StateDef(val stateAttrs: Set<PoweredByDoshStateAttrsValue>, val drawable: Drawable) {

        /**
         * Wraps each attribute as a value that requires that state to be on.
         */
        constructor(
            stateAttrs: List<PoweredByDoshStateAttrs>,
            drawable: Drawable,
        ) : this(stateAttrs.map { PoweredByDoshStateAttrsValue(it) }.toSet(), drawable)

    }


    fun toColorStateList(): StateListDrawable {
        val drawable = StateListDrawable()
        this.states.forEach {
            drawable.addState(
                it.stateAttrs.map { it.code }.toIntArray(),
                it.drawable
            )
        }
        return drawable
    }
}
