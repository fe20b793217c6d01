/*
 * Tracks fetching the Braintree token in cardVaultingAppState. The fetch turns loading on and
 * clears the old error; success stores the token and failure stores the error, and both turn
 * loading off.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class CardVaultingAction : DoshAction() {

    object FetchBraintreeConfiguration : CardVaultingAction() {
        override fun reduce(state: PoweredByAppState) {
            state.cardVaultingAppState.apply {
                isLoadingBraintreeToken = true
                braintreeTokenError = null
            }
        }
    }

    /**
     * The error is not cleared here, since the fetch already cleared it.
     */
    data class FetchBraintreeConfigurationSuccess(val token: String) : CardVaultingAction() {
        override fun reduce(state: PoweredByAppState) {
            state.cardVaultingAppState.apply {
                isLoadingBraintreeToken = false
                braintreeToken = token
            }
        }
    }

    /**
     * The token from an earlier success is kept, and only the error is set.
     */
    data class FetchBraintreeConfigurationError(val error: Throwable) : CardVaultingAction() {
        override fun reduce(state: PoweredByAppState) {
            state.cardVaultingAppState.apply {
                isLoadingBraintreeToken = false
                braintreeTokenError = error
            }
        }
    }
}
