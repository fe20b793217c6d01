/*
 * Turns a numeric error code into exactly one SendMoneyErrorEvent, which is handed to the base
 * class through sendEvent. The state starts as a default SendMoneyErrorViewModelState and is not
 * changed here, so the event is the only output.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ErrorCodes
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class SendMoneyErrorViewModel(
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyErrorViewModelState, SendMoneyErrorEvent>(
    SendMoneyErrorViewModelState()
) {

    /**
     * Each call starts its own coroutine in viewModelScope and returns its Job. The coroutine is
     * cancelled with the ViewModel, so a call made after the ViewModel is cleared sends nothing.
     */
    fun setErrorScreenByErrorCode(errorCode: Int) = viewModelScope.launch {
        // Codes are compared by equality against the ErrorCodes constants in order, and the first
        // match wins. If two constants shared a value, the earlier branch would always be taken.
        when(errorCode) {
            ErrorCodes.ERROR_DAILY_COUNT_LIMIT_REACHED -> {
                sendEvent(SendMoneyErrorEvent.OnDailyCountLimitReachedError)
            }
            ErrorCodes.ERROR_MONTHLY_COUNT_LIMIT_REACHED -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyCountLimitReachedError)
            }
            ErrorCodes.ERROR_DAILY_TRANSFER_LIMIT_REACHED -> {
                sendEvent(SendMoneyErrorEvent.OnDailyTransferLimitReachedError)
            }
            ErrorCodes.ERROR_MONTHLY_TRANSFER_LIMIT_REACHED -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyTransferLimitReachedError)
            }
            ErrorCodes.ERROR_OCT_DAILY_COUNT_LIMIT_EXCEEDED -> {
                sendEvent(SendMoneyErrorEvent.OnDailyOCTCountLimitExceededError)
            }
            ErrorCodes.ERROR_OCT_MONTHLY_COUNT_LIMIT_EXCEEDED -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyOCTCountLimitExceededError)
            }
            ErrorCodes.ERROR_OCT_DAILY_TRANSFER_LIMIT_EXCEEDED -> {
                sendEvent(SendMoneyErrorEvent.OnDailyOCTTransferLimitExceededError)
            }
            ErrorCodes.ERROR_OCT_MONTHLY_TRANSFER_LIMIT_EXCEEDED -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyOCTTransferLimitExceededError)
            }
            ErrorCodes.ERROR_OCT_COUNT_LIMIT_EXCEEDED_NEW_CARD -> {
                sendEvent(SendMoneyErrorEvent.OnOCTCountLimitExceededNewCardError)
            }
            ErrorCodes.ERROR_OCT_TRANSFER_LIMIT_EXCEEDED_NEW_CARD -> {
                sendEvent(SendMoneyErrorEvent.OnOCTTransferLimitExceededNewCardError)
            }
            else -> {
                sendEvent(SendMoneyErrorEvent.OnUnknownError)
            }
        }
    }

}
