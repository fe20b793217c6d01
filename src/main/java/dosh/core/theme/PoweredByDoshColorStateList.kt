package dosh.core.theme

import android.content.res.ColorStateList

/** Theme colours by view state; the first state that matches wins, so an empty state set belongs last. */
data class PoweredByDoshColorStateList(val states: List<StateDef>) {

    data class StateDef(val stateValues: Set<PoweredByDoshStateAttrsValue>, val value: PoweredByDoshColor) {

        /** Every attr passed here must be on. */
        constructor(stateValues: List<PoweredByDoshStateAttrs>, value: PoweredByDoshColor) :
            this(stateValues.map { PoweredByDoshStateAttrsValue(it) }.toSet(), value)
    }

    fun toColorStateList(): ColorStateList = ColorStateList(
        states.map { state -> state.stateValues.map { it.code }.toIntArray() }.toTypedArray(),
        states.map { it.value.nativeColor }.toIntArray()
    )
}
