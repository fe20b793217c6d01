/*
 * Builds the rows for the offer selection sheet and, when an offer is tapped, reports whether the
 * user is authenticated. Both answers are read from the store's current state at the time of the
 * call, and the subscription taken in init is dropped in onCleared.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dosh.core.Location
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.extensions.update
import dosh.core.model.OffersMapMarkerData
import dosh.core.redux.appstate.BaseAppState

import s7.R

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

class OfferSelectionViewModel(
    application: Application,
    val store: StoreType<PoweredByAppState>,
    private val offersTranslator: OffersTranslator,
    private val featureTranslator: FeatureTranslator
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    enum class AuthedState { UNAUTHED, AUTHED; }

    val navigationLiveData = MutableLiveData<AuthedState>()
    val offersLiveData = MutableLiveData<List<OfferSelectionWrapper>>()

    init {
        store.subscribe(this)
    }

    /**
     * Each offer is matched to locations[index], so locations must be at least as long as offers,
     * and for offers [A, B] the fourth Offer argument is false for A and true for B.
     */
    fun createOffers(offers: List<OffersMapMarkerData>, locations: List<Location>) {
        val list = mutableListOf<OfferSelectionWrapper>()

        val featureAppState = featureTranslator.getFeatureAppState(store.state)
        val instantOffersIconFeatureAllowed = featureAppState?.instantOffersIcon?.enabled ?: false

        offers.forEachIndexed { index, offer ->
            val location = locations[index]
            // A null locked state from the store counts as unlocked.
            list.add(OfferSelectionWrapper.Offer(offer, instantOffersIconFeatureAllowed, location, index != 0, offersTranslator.getOffersLocked(store.state) ?: false))
        }
        // The footer always ends the list, even when offers is empty.
        list.add(OfferSelectionWrapper.Footer(R.string.offers_footer_text))
        offersLiveData.update(list)
    }

    override fun newState(state: BaseAppState) {
    }

    fun offerClicked() {
        // A null authentication status is treated as UNAUTHED.
        offersTranslator.getNullableAuthenticationStatus(store.state)?.let {
            val state = if (it) AuthedState.AUTHED else AuthedState.UNAUTHED
            navigationLiveData.update(state)
        } ?: navigationLiveData.update(AuthedState.UNAUTHED)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
