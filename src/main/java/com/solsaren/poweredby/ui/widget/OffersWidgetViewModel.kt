/*
 * Drives one offers widget from a shared redux store. The view model subscribes when it is
 * created, and every state change rebuilds the UI model for its widget id and publishes it through
 * LiveData. loadOffers must run first, because until it stores the id each rebuild gives null and
 * nothing is published. Offer activations and retries are sent to the store as actions, and their
 * results reach the UI through the same subscription.
 */
package com.solsaren.poweredby.ui.widget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.extensions.update
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem
import dosh.core.redux.action.BoostAction
import dosh.core.redux.appstate.PoweredByAppState
import j8.ErrorMapper
import kf.Analytics
import s7.R
import org.rekotlin.StoreType
import org.rekotlin.StoreSubscriber

class OffersWidgetViewModel constructor(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val analytics: Analytics
) : AndroidViewModel(application), StoreSubscriber<PoweredByAppState> {
    private var widgetId: String? = null
    private var initialized = false

    private val _uiModel = MutableLiveData<OffersWidgetUiModel>()

    internal val uiModel: LiveData<OffersWidgetUiModel>
        get() = _uiModel

    init {
        // This pairs with the unsubscribe in onCleared, so the store stops calling this view model
        // once it is cleared.
        store.subscribe(this)
    }

    private fun buildUiModel(widgetId: String?, state: PoweredByAppState): OffersWidgetUiModel? {
        if (widgetId.isNullOrEmpty()) return null

        val widgetResponseHolder = state.poweredByOffersWidgetAppState.widgets[widgetId]
        return when {
            // Fetching is checked before error, so a holder that is fetching and still carries an
            // error shows loading.
            widgetResponseHolder?.fetching == true -> OffersWidgetUiModel(isLoading = true)
            widgetResponseHolder?.error != null -> {
                val err = widgetResponseHolder.error!!
                val application = getApplication<Application>()
                val errorState = ErrorState(
                    errorTitleText = null,
                    errorBodyText = ErrorMapper.message(application, err),
                    errorButtonText = application.getString(R.string.tha_tryAgain),
                    throwable = err
                )
                OffersWidgetUiModel(errorState = errorState)
            }
            else -> {
                val widget = widgetResponseHolder?.widgetDetails?.deepCopy()
                OffersWidgetUiModel.fromSuccessOffersWidgetResponse(withActivations(widget, state))
            }
        }
    }

    /** An offer activated in this session (the boost state) shows activated, as the feed's rows do. */
    private fun withActivations(widget: OffersWidgetDetails?, state: PoweredByAppState): OffersWidgetDetails? {
        val activated = state.boostAppState.activatedOffers ?: return widget
        if (widget !is OffersWidgetDetails.OffersWidget) return widget
        // Only activation items whose details are not yet activated and whose activationId maps to
        // true are replaced. For example, with activated = {a1: true}, an item with id a1 and
        // activated false becomes activated, while an item whose id is absent or maps to false
        // keeps its original object.
        return widget.copy(offerItems = widget.offerItems?.map { offer ->
            val details = (offer as? OffersWidgetItem.OffersWidgetItemActivation)?.item?.offerItemActivationDetails
            if (offer !is OffersWidgetItem.OffersWidgetItemActivation || details == null || details.activated || activated[details.activationId] != true) offer
            else offer.copy(item = offer.item.copy(offerItemActivationDetails = details.copy(activated = true)))
        })
    }

    fun loadOffers(widgetId: String) {
        // Load only once per view model instance
        if (initialized) return

        initialized = true
        this.widgetId = widgetId

        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget(widgetId))
        analytics.trackWidgetLoad(widgetId)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    fun onOfferActivation(offerItemActivationDetails: OfferItemActivationDetails) {
        store.dispatch(BoostAction.Activation(offerItemActivationDetails))
    }

    fun onTryAgain(widgetId: String) {
        // Retry ignores the initialized guard and does not change the stored id, so refreshed
        // state is shown only for the id that loadOffers stored.
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidget(widgetId, true))
        analytics.trackWidgetLoad(widgetId)
    }

    // region Analytics
    fun trackWidgetInitialized(widgetId: String, widgetStyle: Style) {
        analytics.trackWidgetInitialized(widgetId, widgetStyle.toSpecWidgetStyle())
    }
    // endregion

    override fun newState(state: PoweredByAppState) {
        // A null model leaves the last published model in place. This happens when no id is set
        // yet or when the response is neither populated nor empty.
        buildUiModel(widgetId, state)?.let { _uiModel.update(it) }
    }
}
