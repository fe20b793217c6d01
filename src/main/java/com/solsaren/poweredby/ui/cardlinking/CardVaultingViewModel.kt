/*
 * Builds a card vault for a fragment on first use, then uses it to tokenize cards or produce CVV
 * nonces, with every failure counted in analytics. When no vault is cached, getVault stores a
 * pending callback and dispatches a Braintree configuration fetch. The store then delivers states
 * to newState, which fires that callback once the token stops loading, and the callback creates
 * and caches the vault. Later calls reuse the cached vault, and onCleared unsubscribes and cleans
 * it up.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import com.solsaren.cardvaulting.CardVaulting
import com.solsaren.cardvaulting.DoshCardVaulting
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.model.CardModel
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.appstate.BaseAppState
import kf.CaeAnalyticsService
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

abstract class CardVaultingViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val caeAnalyticsService: CaeAnalyticsService,
    application: Application,
    private val linkCardTranslator: LinkCardTranslator,
    private val doshCardVaulting: DoshCardVaulting = DoshCardVaulting()
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    internal var cardVaulting: CardVaulting? = null
    /**
     * Pending token request, non-null only while a getVault call waits. A second getVault call
     * before the token arrives replaces it, so only the latest request's callback runs.
     */
    private var onTokenCallback: ((String?, Throwable?) -> Unit)? = null

    private fun getVault(
        fragment: Fragment,
        onSuccess: (CardVaulting) -> Unit,
        onError: (Exception) -> Unit
    ) {
        cardVaulting?.let {
            onSuccess(it)
        } ?: run {
            // Wait for the Braintree token before creating the vault provider
            onTokenCallback = { token, error ->
                token?.let {
                    // When a token is present, this creates the Braintree provider for this
                    // fragment. init reports the vault asynchronously, and the vault is cached so
                    // later requests skip the fetch.
                    doshCardVaulting.createProviderForBraintree(fragment, it).init(
                        { vault ->
                            cardVaulting = vault
                            onSuccess(vault)
                        },
                        { vaultError -> onError(vaultError) }
                    )
                }
                
                error?.let {
                    // Wraps the throwable so callers always receive an Exception. If both token
                    // and error are null, neither callback fires.
                    onError.invoke(Exception(it))
                }
            }

            store.dispatch(CardVaultingAction.FetchBraintreeConfiguration)
        }
    }

    /**
     * Shared failure path for both vault creation and vault operations. It counts the failure
     * before passing the exception on.
     */
    internal fun handleError(onError: (Exception) -> Unit, ex: Exception) {
        caeAnalyticsService.trackCardVaultingFailed()
        onError(ex)
    }

    override fun onCleared() {
        store.unsubscribe(this)
        cardVaulting?.cleanUp()
    }

    override fun newState(state: BaseAppState) {
        onTokenCallback?.let {
            linkCardTranslator.getCardVaultingState(state)?.let { cardVaultingState ->
                if (!cardVaultingState.isLoadingBraintreeToken) {
                    onTokenCallback = null
                    it.invoke(cardVaultingState.braintreeToken, cardVaultingState.braintreeTokenError)
                }
            }
        }
    }

    fun getCvvNonce(
        fragment: Fragment,
        cvv: String?,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Vault-creation errors and nonce errors both go through handleError, so either kind is
        // tracked exactly once.
        getVault(fragment, { vault ->
            vault.getCvvNonce(cvv, onSuccess) { handleError(onError, it) }
        }) { handleError(onError, it) }
    }

    fun tokenizeCard(
        fragment: Fragment,
        card: CardModel,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        getVault(fragment, { vault ->
            vault.tokenizeCard(card, onSuccess) { handleError(onError, it) }
        }) { handleError(onError, it) }
    }
}
