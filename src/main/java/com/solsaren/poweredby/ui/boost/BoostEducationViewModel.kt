package com.solsaren.poweredby.ui.boost

import androidx.lifecycle.y0_2
import dosh.core.redux.action.BoostAction
import yh.g_2

internal class BoostEducationViewModel(private val store: g_2) : y0_2() {

    /**
     * Dispatches the shown action to the store each time it is called.
     */
    fun onShown() {
        store.a(BoostAction.BoostEducationShownAction)
    }
}
