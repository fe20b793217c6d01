/*
 * Holds the reactivation form state, edits its two fields, checks them locally and submits them to
 * the API. Edits arrive through updateInputFormField and clear hasInputError; validateInputValues
 * recomputes that flag, and reactivateCard parses the expiry, calls activateCardFlow and toggles
 * showLoading around the call. Results reach the screen as navigation events, or as hasInputError
 * for wrong card details.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.CardValidator
import com.jaltatix.core.model.WrongCardDetailsToActivateException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReactivatePhysicalCardViewModel(
    private val apiService: ApiService,
    private val cardValidator: CardValidator = CardValidator(),
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<ReactivatePhysicalCardViewModelState, ReactivatePhysicalCardEvent>(
        initialState = ReactivatePhysicalCardViewModelState()
    ) {

    private fun updateExpiryDate(expiryDate: String) {
        updateState {
            copy(expiryDate = expiryDate, hasInputError = false)
        }
    }

    private fun updateLastFourDigits(lastFourDigits: String) {
        updateState {
            copy(lastFourDigits = lastFourDigits, hasInputError = false)
        }
    }

    fun reactivateCard() {
        val state = state.value
        // Expects "MM/YY": "07/26" gives month 7 and year 26 + 2000 = 2026.
        val expiryDateList = state.expiryDate.split("/")
        val expiryMonth = Integer.parseInt(expiryDateList.first())
        val expiryYear = Integer.parseInt(expiryDateList.last()) + 2000
        apiService.activateCardFlow(
            lastFour = state.lastFourDigits,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            pin = null
        ).onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.onEach {
            // Each emitted value sends the success event; exceptions thrown here also reach the
            // catch below.
            sendEvent(ReactivatePhysicalCardEvent.GoToReactivateCardSuccessScreen)
        }.catch { throwable ->
            when (throwable) {
                is WrongCardDetailsToActivateException -> {
                    setState { copy(hasInputError = true) }
                }

                else -> {
                    sendEvent(ReactivatePhysicalCardEvent.GoToReactivateCardErrorScreen)
                }
            }
        }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Every edit clears hasInputError, so an old error disappears as the user types.
     */
    fun updateInputFormField(inputForm: ReactivatePhysicalCardInputForm, value: String) {
        when (inputForm) {
            ReactivatePhysicalCardInputForm.LAST_4_DIGITS -> {
                updateLastFourDigits(value)
            }

            ReactivatePhysicalCardInputForm.EXPIRY_DATE -> {
                updateExpiryDate(value)
            }
        }
    }

    /**
     * Only checks the form. It sets hasInputError when the last four are not exactly four characters or
     * validateExpiration throws.
     */
    fun validateInputValues(): Job = viewModelScope.launch {
        val state = state.value
        var isValid = true
        // Only the length is checked: "12a4" passes, "123" fails.
        if (state.lastFourDigits.length != 4) {
            isValid = false
        }
        // Any exception from validateExpiration marks the form invalid.
        try {
            cardValidator.validateExpiration(state.expiryDate)
        } catch (e: Exception) {
            isValid = false
        }
        // Sets the flag both ways, so a valid form clears an earlier error.
        setState { copy(hasInputError = !isValid) }
    }

}
