// Stand-in for the offers SDK's card vault (Braintree's client-side tokenization, a payment
// service not rebuilt here): a card becomes a nonce "clientToken.cardNumber" made with the client
// token the SDK's backend issued, which the backend's stand-in (stubs/offers) checks when it links
// the card. No card data leaves the device otherwise.
package com.solsaren.cardvaulting

import androidx.fragment.app.Fragment
import dosh.core.model.CardModel

/** A vault ready to turn cards into nonces. */
interface CardVaulting {
    fun tokenizeCard(card: CardModel, onSuccess: (String) -> Unit, onError: (Exception) -> Unit)
    fun getCvvNonce(cvv: String?, onSuccess: (String) -> Unit, onError: (Exception) -> Unit)
    fun cleanUp()
}

/** Makes vaults for the SDK's screens. */
class DoshCardVaulting {

    /** A vault of Braintree's kind, opened with the client [token] of the SDK's backend. */
    fun createProviderForBraintree(fragment: Fragment, token: String): Provider = Provider(token)

    class Provider(private val token: String) {
        fun init(onSuccess: (CardVaulting) -> Unit, onError: (Exception) -> Unit) {
            if (token.isBlank()) onError(IllegalStateException("No client token")) else onSuccess(BraintreeVault(token))
        }
    }

    private class BraintreeVault(private var token: String?) : CardVaulting {
        override fun tokenizeCard(card: CardModel, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            val clientToken = token ?: return onError(IllegalStateException("The vault was cleaned up"))
            if (card.digitsOnlyNumber.isEmpty()) onError(IllegalArgumentException("No card number")) else onSuccess("$clientToken.${card.digitsOnlyNumber}")
        }

        override fun getCvvNonce(cvv: String?, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            val clientToken = token ?: return onError(IllegalStateException("The vault was cleaned up"))
            if (cvv.isNullOrBlank()) onError(IllegalArgumentException("No security code")) else onSuccess("$clientToken.cvv")
        }

        override fun cleanUp() {
            token = null
        }
    }
}
