/*
 * Keeps the offer modal's title and rows in step with the store. The view model subscribes on
 * creation and unsubscribes when cleared. Each state is resolved through the deep link to a feed
 * entry, and that entry's calculator state fills the LiveData. States are ignored until the link
 * is set. Selecting an offer records it for analytics and dispatches it back to the store.
 */
package com.solsaren.poweredby.ui.feed.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.CashBackCalculatorAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class CashBackCalculatorOffersViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val feedTranslator: FeedTranslator,
    private val feedAnalyticsService: lf.FeedAnalyticsService
) :
    ViewModel(),
    StoreSubscriber<BaseAppState> {

    val title = MutableLiveData<String?>()
    val adapterItems = MutableLiveData<List<CashBackCalculatorOffersWrapper>>()

    /**
     * The link is still null when subscribing in init, so no state has been applied yet. The
     * setter replays the current state once the link is known.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null
        set(value) {
            field = value
            newState(store.state as BaseAppState)
        }

    init {
        store.subscribe(this)
    }

    private fun updateLiveData(baseAppState: CashBackCalculatorAppState) {
        with(baseAppState) {
            this@CashBackCalculatorOffersViewModel.title.update(this.title)

            // A row is marked selected when its id equals selectedOffer's id. For example, ids 1,
            // 2, 3 with selected id 2 give false, true, false.
            this@CashBackCalculatorOffersViewModel.adapterItems.update(allOffers.map {
                CashBackCalculatorOffersWrapper.Offer(it, it.id == selectedOffer?.id)
            })
        }
    }

    /**
     * If there is no link or no matching feed entry, the LiveData keeps its previous values.
     */
    override fun newState(state: BaseAppState) {
        feedActionDeepLink?.let { feedDeepLink ->
            feedTranslator.getFeedEntryByAction(state, feedDeepLink)?.let { feedEntry ->
                updateLiveData(feedEntry.cashBackCalculatorAppState)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    /**
     * While the link is unset this does nothing, not even the tracking call.
     */
    fun onOfferSelected(offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer) {
        feedActionDeepLink?.let { deepLink ->
            feedAnalyticsService.trackCashBackCalculatorOfferSelected(offer.id, offer.title)
            store.dispatch(FeedAction.CashBackCalculatorOfferSelected(offer, deepLink))
        }
    }
}
