package dosh.core.redux.appstate

/** The Braintree client token card vaulting needs, as fetched from the server. */
data class CardVaultingAppState(
    var isLoadingBraintreeToken: Boolean = false,
    var braintreeToken: String? = null,
    var braintreeTokenError: Throwable? = null
)
