/*
 * Connects the store to the UI for offer sharing. It subscribes on creation and unsubscribes when
 * cleared. It turns each new app state into a source/state pair on a LiveData. Feed share taps
 * dispatch Initialize, and the UI dispatches Reset once sharing is done.
 */
package com.solsaren.poweredby.ui.feed.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.extensions.update
import dosh.core.model.offers.OfferSharingSource
import dosh.core.redux.action.OfferSharingAction
import dosh.core.redux.appstate.BaseAppState

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal class OfferSharingViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val offerSharingTranslator: OfferSharingTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    val offerSharingLiveData: MutableLiveData<Pair<OfferSharingSource, Any>> = MutableLiveData()

    init {
        // Subscribing in init means newState can run before any observer is attached to the
        // LiveData.
        store.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    override fun newState(baseAppState: BaseAppState) {
        // A null result from the translator leaves the LiveData untouched, so observers keep the
        // last pair they received.
        val contentResourceState = offerSharingTranslator.getOfferSharingAppState(baseAppState)
        if (contentResourceState != null) {
            offerSharingLiveData.update(contentResourceState.source to contentResourceState.state)
        }
    }

    fun onShareClickedFromFeed(offerShareItem: SectionContentItem.ContentFeedItemOfferShare) {
        store.dispatch(OfferSharingAction.Initialize(OfferSharingSource.Offers(offerShareItem)))
    }

    fun onShareCompleted() {
        store.dispatch(OfferSharingAction.Reset)
    }
}
