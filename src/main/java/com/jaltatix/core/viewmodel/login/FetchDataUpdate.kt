/*
 * Reducer that copies the state, setting both isTouchEnabled and fingerPrintAuth to the given
 * flag.
 */
package com.jaltatix.core.viewmodel.login

internal class FetchDataUpdate(private val isTouchEnabled : Boolean) : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        isTouchEnabled = isTouchEnabled,
        fingerPrintAuth = isTouchEnabled,
    )
}
