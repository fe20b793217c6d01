/*
 * Holds the dependencies and LiveData outputs that the interstitial state objects share, together
 * with the current state. On construction it reads the offer interstitial app state from the
 * store. When that state is OUT_ENDED, it starts in WaitForAffiliateToReturnInterstitialState
 * without initializing it; otherwise it sets InitialInterstitialState and initializes it with this
 * context. The view model passes this context along with each UI event it forwards to the current
 * state.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.ui.brand.interstitials.states.InitialInterstitialState
import com.solsaren.poweredby.ui.brand.interstitials.states.InterstitialState
import com.solsaren.poweredby.ui.brand.interstitials.states.WaitForAffiliateToReturnInterstitialState
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.redux.appstate.BaseAppState
import lf.OffersAnalyticsService
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

internal class InterstitialContext(
    val application: Application,
    val store: StoreType<PoweredByAppState>,
    val brandTranslator: BrandTranslator,
    val iGlobalPreferences: IGlobalPreferences,
    val offersAnalyticsService: OffersAnalyticsService
) {
    val uiModelLiveData = MutableLiveData<OfferInterstitialUIModel?>()
    val closeScreenLiveData = SingleLiveEvent<Boolean>()
    val destinationLiveData = SingleLiveEvent<InterstitialDestination?>()

    /**
     * Both init branches assign this, so it is set before anything reads it. It is a public var,
     * so code holding the context can swap the state.
     */
    lateinit var interstitialState: InterstitialState

    init {
        val offersInterstitialAppState = brandTranslator.getOfferInterstitialsAppState(store.state)
        // A null app state or a null state field falls to the else branch, as does any value other
        // than OUT_ENDED.
        when(offersInterstitialAppState?.offerInterstitialState) {
            OfferInterstitialState.OUT_ENDED -> interstitialState = WaitForAffiliateToReturnInterstitialState()
            else -> {
                interstitialState = InitialInterstitialState()
                // The LiveData properties are declared above this init block, so they already
                // exist when initialize receives the context.
                interstitialState.initialize(this)
            }
        }
    }
}
