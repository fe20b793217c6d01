/*
 * Turns an invalid image URL reported by the error modal into a store action.
 */
package com.solsaren.poweredby.ui.common.modals

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dosh.core.redux.action.AccountsAction
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class ErrorModalViewModel(
    val store: StoreType<PoweredByAppState>,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Dispatches ImageLoadErrorAction carrying the rejected URL to the shared store.
     */
    fun onImageURLInvalid(url: String) {
        store.dispatch(AccountsAction.ImageLoadErrorAction(url))
    }
}
