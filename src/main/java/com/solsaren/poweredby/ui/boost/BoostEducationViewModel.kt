/*
 * Reports to the redux store, through BoostEducationShownAction, that the boost education screen
 * was displayed.
 */
package com.solsaren.poweredby.ui.boost

import androidx.lifecycle.ViewModel
import dosh.core.redux.action.BoostAction
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

internal class BoostEducationViewModel(private val store: StoreType<PoweredByAppState>) : ViewModel() {

    fun onShown() {
        store.dispatch(BoostAction.BoostEducationShownAction)
    }
}
