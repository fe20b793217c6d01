package com.jaltatix.core.utils

import com.jaltatix.core.widgets.UnitedStatesCode

/**
 * Converts between the state codes a form stores ("CA") and the state names a list shows
 * ("California"), using UnitedStatesCode without its blank entry.
 */
object UnitedStatesCodeHelper {

    private val states = UnitedStatesCode.values().filter { it != UnitedStatesCode.__BLANK }

    fun getStateList(): List<String> = states.map { it.stateName }

    /** The name of the state with [code], ignoring case; "" when there is none. */
    fun getStateListSelectedValue(code: String): String =
        states.firstOrNull { it.name.equals(code, ignoreCase = true) }?.stateName.orEmpty()

    /** The code of the state named [stateName]; the name itself when no state has it. */
    fun setStateListValue(stateName: String): String =
        states.firstOrNull { it.stateName == stateName }?.name ?: stateName
}
