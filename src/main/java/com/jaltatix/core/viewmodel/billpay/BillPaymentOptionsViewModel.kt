/*
 * Works out at construction whether bill payment is disabled, starting from disabled until that
 * check runs. On request, it loads a help screen from Contentful, sets loading when the flow
 * starts and sends the result as a MoveMoneyEvent.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyEvent
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class BillPaymentOptionsViewModel(
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
    ) : MviBaseViewModel<BillPaymentOptionsViewModelState, MoveMoneyEvent>(BillPaymentOptionsViewModelState(showLoading = false, isPayBillDisabled = true)) {

    init {
        checkIfBillPaymentIsDisabled()
    }

    private fun checkIfBillPaymentIsDisabled() {
        try {
            updateState { it.copy(isPayBillDisabled =
            preferenceService.androidConfigs.maintenance?.featuresEnabled?.get(2)?.moveMoney?.let {
                !(it.billPayment ?: true)
            } ?: run { false }) }
        } catch (exception: IndexOutOfBoundsException) {
            // The features list has no bill payment entry; treat bill payment as disabled
            Timber.e(exception)
            updateState { it.copy(isPayBillDisabled = true) }
        }
    }


    fun getHelpScreen(contentfulId: String, isForMaintenanceMode: Boolean = false) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId).onStart {
            setState { it.copy(showLoading = true) }
        }.catch {

            // Only loading and fetch errors reach here; they clear loading and emit nothing.
            setState { it.copy(showLoading = false) }

        }.onEach { value ->
            sendEvent(MoveMoneyEvent.OnHelpTopicLoaded(value, isForMaintenanceMode))
        }.catch {
            // Upstream errors were already absorbed above, so this only sees failures from sending
            // the event.
            Timber.e(it)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
}
