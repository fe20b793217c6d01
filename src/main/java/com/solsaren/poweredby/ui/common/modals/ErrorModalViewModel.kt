package com.solsaren.poweredby.ui.common.modals

import android.app.Application
import androidx.lifecycle.b_2
import dosh.core.redux.action.AccountsAction
import yh.g_2

class ErrorModalViewModel(
    val store: g_2,
    application: Application
) : b_2(application) {

    /**
     * Dispatches an action carrying the rejected URL to the store.
     */
    fun onImageURLInvalid(url: String) {
        store.a(AccountsAction.ImageLoadErrorAction(url))
    }
}
