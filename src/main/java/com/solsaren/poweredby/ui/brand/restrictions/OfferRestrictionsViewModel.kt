/*
 * Handles deep link actions from the restrictions modal by dispatching an offer selection to the
 * redux store, marked as coming from the restrictions screen.
 */
package com.solsaren.poweredby.ui.brand.restrictions

import androidx.lifecycle.ViewModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.redux.action.OfferInterstitialActions
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

internal class OfferRestrictionsViewModel(private val store: StoreType<PoweredByAppState>) : ViewModel() {

    fun onDeepLinkActionTriggered(deepLinkAction: DeepLinkAction) {
        // Any other kind of deep link action is ignored here and dispatches nothing.
        if (deepLinkAction is DeepLinkAction.OfferInterstitials) {
            store.dispatch(
                OfferInterstitialActions.OfferSelected(
                    deepLink = deepLinkAction,
                    selectionSource = OfferSelectionSource.RESTRICTIONS
                )
            )
        }
    }
}
