/*
 * Chains the steps of confirming a card's shipping address, each run as an API flow on the IO
 * dispatcher and launched in viewModelScope. saveUserShippingAddress stores the address and, on
 * each emission, starts replaceCard. replaceCard posts a reissue and then starts
 * getNewPrimaryCard. That step reloads the primary card and, when its flag is set, starts
 * getBackupBalanceDetails. Each step launches the next as its own Job instead of awaiting it, and
 * it sets isProcessing only around its own run. Any failure is sent as a ConfirmationError event.
 * The plain setters each write one field of the shared state.
 */
package com.jaltatix.core.viewmodel.confirmshipping

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Address
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.Country
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.LocalDate

class ConfirmShippingViewModel(
    private val apiService: ApiService,
    val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<ConfirmShippingViewModelState, ConfirmShippingEvent>(
        initialState = ConfirmShippingViewModelState(),
    ) {
    /**
     * Falls back to an empty string when the stored primary card has no proxy.
     */
    val primaryCardProxy: String
        get() = preferenceService.primaryCard.proxy ?: ""

    /**
     * The loaded card is not read here; its emission only triggers the optional backup balance
     * check.
     */
    private fun getNewPrimaryCard(isForUberPro: Boolean): Job =
        apiService
            .loadPrimaryCard(preferenceService.userId)
            .onStart { setState { copy(isProcessing = true) } }
            .onCompletion { setState { copy(isProcessing = false) } }
            .onEach {
                // Uber Pro replacements go on to check the backup balance
                if (isForUberPro) {
                    getBackupBalanceDetails()
                }
            }.catch {
                sendEvent(ConfirmShippingEvent.ConfirmationError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The country is always sent as Country.CA, and the reissue date is today's date from the
     * device clock via LocalDate.now().
     */
    fun replaceCard(
        addressLine1: String,
        addressLine2: String,
        state: String,
        city: String,
        zip: String,
        firstName: String,
        lastName: String,
        reason: CardStatusReason,
        description: String,
        isForUberPro: Boolean = false,
    ): Job =
        apiService
            .postReissueCardFlow(
                addressLine1,
                addressLine2,
                state,
                city,
                Country.CA.value,
                zip,
                firstName,
                lastName,
                reason,
                description,
                LocalDate.now(),
            ).onStart { updateState { copy(isProcessing = true) } }
            .onCompletion { updateState { copy(isProcessing = false) } }
            .onEach {
                // This starts as a separate Job in viewModelScope, so its failures go through its
                // own catch and send their own ConfirmationError, not through the catch below.
                getNewPrimaryCard(
                    isForUberPro = isForUberPro,
                )
            }.catch {
                sendEvent(ConfirmShippingEvent.ConfirmationError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * firstName and lastName default to the names stored in preferenceService when callers leave
     * them out.
     */
    @SuppressLint("CheckResult")
    fun saveUserShippingAddress(
        addressLine1: String,
        addressLine2: String,
        state: String,
        city: String,
        zip: String,
        firstName: String = preferenceService.userFirstName,
        lastName: String = preferenceService.userLastName,
        reason: CardStatusReason,
        description: String,
    ): Job =
        apiService
            .setUserShippingAddressFlow(
                addressLine1,
                addressLine2,
                state,
                city,
                Country.CA.value,
                zip,
                firstName,
                lastName,
            ).onStart { setState { copy(isProcessing = true) } }
            .onCompletion { setState { copy(isProcessing = false) } }
            .onEach {
                // Always passes isForUberPro = true, so every card replaced through this path goes
                // on to the backup balance check.
                replaceCard(
                    addressLine1 = addressLine1,
                    addressLine2 = addressLine2,
                    state = state,
                    city = city,
                    zip = zip,
                    firstName = firstName,
                    lastName = lastName,
                    reason = reason,
                    description = description,
                    isForUberPro = true,
                )
            }.catch {
                sendEvent(ConfirmShippingEvent.ConfirmationError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Only stores the chosen address in state; nothing here sends it to the API.
     */
    fun setSelectedShippingAddress(address: Address) {
        updateState { copy(selectedShippingAddress = address) }
    }

    fun setShowConfirmationReplacementModal(value: Boolean) {
        updateState { copy(showConfirmationReplacementModal = value) }
    }

    private fun getBackupBalanceDetails(): Job =
        apiService
            .getBackupBalanceCashAdvanceDetails()
            .onStart { setState { copy(isProcessing = true) } }
            .onCompletion { setState { copy(isProcessing = false) } }
            .onEach {
                // The balance is null when the response has no cashAdvanceDetails.
                val balance = it.data.cashAdvanceDetails?.balance
                // The flag is true only for an exact 0.0 balance; a null balance gives false, and
                // so does a balance of 12.5.
                sendEvent(ConfirmShippingEvent.CardReplacedWithBackupBalance(balance == 0.0))
            }.catch {
                sendEvent(ConfirmShippingEvent.ConfirmationError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Here catch sits upstream of onEach, so it handles failures from changeAutoPayouts and from
     * the start and completion updates, but not an exception thrown while sending
     * AutoPayoutsEnabled.
     */
    fun enableAutoPayout(): Job =
        apiService
            .changeAutoPayouts(true)
            .onStart { updateState { copy(isProcessing = true) } }
            .onCompletion { updateState { copy(isProcessing = false) } }
            .catch {
                sendEvent(ConfirmShippingEvent.ConfirmationError(it))
            }.onEach {
                sendEvent(ConfirmShippingEvent.AutoPayoutsEnabled)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Only writes showReissueBottomSheet from the caller's flag; no request is made here.
     */
    fun updateIfReissueInProgress(showBottomSheet: Boolean) {
        updateState {
            copy(showReissueBottomSheet = showBottomSheet)
        }
    }
}
