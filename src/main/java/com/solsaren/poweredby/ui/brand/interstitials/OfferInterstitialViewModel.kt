/*
 * Connects the interstitial screen to a single InterstitialContext created when the view model is
 * constructed. onResume, onAckButtonClicked and onOutAnimationFinished each call the matching
 * method on the context's current state and then return the context. onCleared reports the
 * dismissal to the current state before the superclass cleanup runs. onNavigationHandled skips the
 * state and dispatches straight to the store.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.appstate.BaseAppState
import lf.OffersAnalyticsService
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

internal class OfferInterstitialViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    brandTranslator: BrandTranslator,
    iGlobalPreferences: IGlobalPreferences,
    offersAnalyticsService: OffersAnalyticsService
) : AndroidViewModel(application) {

    /**
     * Building the context runs its init, which picks the starting state and may initialize it, so
     * state work begins as soon as the view model is created.
     */
    private var interstitialContext: InterstitialContext = InterstitialContext(
        application,
        store,
        brandTranslator,
        iGlobalPreferences,
        offersAnalyticsService
    )

    /**
     * Each getter reads the context's field on every access, and the LiveData type keeps observers
     * from posting values.
     */
    val uiModelLiveData: LiveData<OfferInterstitialUIModel?>
        get() = interstitialContext.uiModelLiveData
    val closeScreenLiveData: LiveData<Boolean>
        get() = interstitialContext.closeScreenLiveData
    val destinationLiveData: LiveData<InterstitialDestination?>
        get() = interstitialContext.destinationLiveData

    /**
     * The state is read fresh on each call, so a state swapped into the context handles the next
     * event.
     */
    internal fun onResume(): InterstitialContext {
        interstitialContext.interstitialState.onResume(interstitialContext)
        return interstitialContext
    }

    internal fun onAckButtonClicked():InterstitialContext {
        interstitialContext.interstitialState.onAckButtonClicked(interstitialContext)
        return interstitialContext
    }

    internal fun onOutAnimationFinished():InterstitialContext {
        interstitialContext.interstitialState.onOutAnimationFinished(interstitialContext)
        return interstitialContext
    }

    /**
     * Dismissal goes to whichever state is current at clearing time, before the superclass clears
     * the view model.
     */
    override fun onCleared() {
        interstitialContext.interstitialState.onScreenDismissed(interstitialContext)
        super.onCleared()
    }

    /**
     * Dispatches NavigatingOutFromInterstitial straight to the store instead of going through the
     * current state.
     */
    fun onNavigationHandled() {
        store.dispatch(OfferInterstitialActions.NavigatingOutFromInterstitial)
    }

}
