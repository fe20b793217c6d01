/*
 * Reducer returning a copy of the state with storedFingerPrintEnabled set.
 */
package com.jaltatix.core.viewmodel.login

internal object EnableFingerPrintUpdate : (LoginViewModelState) -> LoginViewModelState by {
    it.copy(
        storedFingerPrintEnabled = true,
    )
}
