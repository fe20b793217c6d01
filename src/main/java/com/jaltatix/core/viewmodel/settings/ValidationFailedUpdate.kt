/*
 * Sets isValidationFailed to true and keeps every other state field as it was.
 */
package com.jaltatix.core.viewmodel.settings

internal object ValidationFailedUpdate : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(oldState: ProfileAddressViewState): ProfileAddressViewState {
        return oldState.copy(
            isValidationFailed = true
        )
    }
}
