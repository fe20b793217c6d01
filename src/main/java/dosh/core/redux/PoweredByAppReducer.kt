/*
 * Supplies BaseAppReducer with a default PoweredByAppState and a deep copy of it. Actions such as
 * AccountsAndCardsAction write fields in place, and the copy rebuilds each nested state and
 * collection, so those writes do not show in the state it was copied from.
 */
package dosh.core.redux

import dosh.core.redux.appstate.BoostAppState
import dosh.core.redux.appstate.DelayAppState
import dosh.core.redux.appstate.PoweredByAppState
import java.util.TreeMap

/**
 * The SDK store's reducer: each action gets its own copy of the state, nested parts included.
 */
class PoweredByAppReducer : BaseAppReducer<PoweredByAppState>() {

    override fun getDefault(): PoweredByAppState = PoweredByAppState()

    /**
     * state.copy alone is shallow, so each nested state is copied too. favoritesMap gets a new
     * HashMap of copied values, delayAppState a new TreeMap, and boostAppState a new HashMap,
     * since BoostAction.Activation writes into activatedOffers in place. A null
     * consumerConfigurationAppState or activatedOffers stays null.
     */
    override fun deepCopy(state: PoweredByAppState): PoweredByAppState =
        state.copy(
            locationAppState = state.locationAppState.copy(),
            accountSummaryAppState = state.accountSummaryAppState.copy(),
            favoritesMap = HashMap(state.favoritesMap.mapValues { it.value.copy() }),
            feedAppState = state.feedAppState.deepCopy(),
            offersAppState = state.offersAppState.copy(
                locationSearchAppState = state.offersAppState.locationSearchAppState.copy()
            ),
            welcomeOfferAppState = state.welcomeOfferAppState.copy(),
            offersInterstitialAppState = state.offersInterstitialAppState.copy(),
            educationAppState = state.educationAppState.copy(),
            consumerConfigurationAppState = state.consumerConfigurationAppState?.copy(),
            linkCardAppState = state.linkCardAppState.copy(),
            delayAppState = DelayAppState(TreeMap(state.delayAppState.timelineDelayActions)),
            cardVaultingAppState = state.cardVaultingAppState.copy(),
            transactionSummaryAppState = state.transactionSummaryAppState.copy(),
            accountsAndCardsAppState = state.accountsAndCardsAppState.deepCopy(),
            poweredByOffersWidgetAppState = state.poweredByOffersWidgetAppState.deepCopy(),
            boostAppState = BoostAppState(state.boostAppState.activatedOffers?.let(::HashMap)),
            errorAppState = state.errorAppState.copy()
        )
}
