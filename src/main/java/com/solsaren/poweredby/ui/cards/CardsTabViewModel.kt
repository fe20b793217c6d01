/*
 * Bridges the redux store to LiveData for the cards tab. It subscribes on creation, maps each new
 * state through the translator into card, loading and error values, and unsubscribes when cleared.
 * The public methods only dispatch actions, and their results come back through newState.
 */
package com.solsaren.poweredby.ui.cards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.extensions.update
import dosh.core.model.Card
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.LoadingType
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal class CardsTabViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val cardsTabTranslator: CardsTabTranslator
) :
    AndroidViewModel(application),
    StoreSubscriber<BaseAppState> {

    /**
     * Written only by newState, from the translated accounts state.
     */
    val cards = MutableLiveData<List<Card>>()
    val fullScreenLoading = MutableLiveData<Boolean>()
    val dotsLoading = MutableLiveData<Boolean>()
    val pullToRefreshLoading = MutableLiveData<Boolean>()
    val fullScreenError = MutableLiveData<Any?>()
    val delinkModalError = MutableLiveData<Any?>()
    val setCardNameModalError = MutableLiveData<Any?>()

    init {
        store.subscribe(this)
    }

    /**
     * Tells the store that the card error shown in a modal has been handled.
     */
    fun errorModalHandled() {
        store.dispatch(CardsAction.ErrorHandled)
    }
    /**
     * retry dispatches Load and pullToRefresh dispatches Refresh. newState then reacts to whatever
     * loading type the store reports.
     */
    fun retry() {
        store.dispatch(AccountsAndCardsAction.Load)
    }

    fun pullToRefresh() {
        store.dispatch(AccountsAndCardsAction.Refresh)
    }

    fun editNickname(card: Card, cardName: String) {
        store.dispatch(CardsAction.SetCardName.Set(card, cardName))
    }

    fun delinkCard(card: Card) {
        store.dispatch(CardsAction.DeLink.Load(card))
    }

    /**
     * Pushes the current store state through newState at once, so the values are filled without
     * waiting for the next dispatch.
     */
    fun load() {
        newState(store.state)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the subscribe in init. Without it the store would keep calling this cleared
        // model.
        store.unsubscribe(this)
    }

    override fun newState(state: BaseAppState) {
        // A null translation leaves every LiveData unchanged.
        cardsTabTranslator.getAccountsAppState(state)?.let { accountsAndCardsAppState ->
            cards.update(accountsAndCardsAppState.cards)
            // The full-screen loader follows the delink request's loading flag, not the accounts
            // load.
            fullScreenLoading.update(accountsAndCardsAppState.delink.loading)
            // The loading flag goes only to the indicator for its type: FETCH drives the dots and
            // REFRESH drives pull-to-refresh, and the other indicator is cleared. Other types clear both.
            val loading = accountsAndCardsAppState.accountsLoading.isLoading
            when (accountsAndCardsAppState.accountsLoading.type) {
                LoadingType.FETCH -> {
                    dotsLoading.update(loading)
                    pullToRefreshLoading.update(false)
                }
                LoadingType.REFRESH -> {
                    pullToRefreshLoading.update(loading)
                    dotsLoading.update(false)
                }
                else -> {
                    dotsLoading.update(false)
                    pullToRefreshLoading.update(false)
                }
            }
            // The accounts error goes full screen, while delink and rename errors go to their own
            // modal fields.
            fullScreenError.update(accountsAndCardsAppState.accountsError)
            delinkModalError.update(accountsAndCardsAppState.delink.error)
            setCardNameModalError.update(accountsAndCardsAppState.setCardName.error)
        }
    }
}
