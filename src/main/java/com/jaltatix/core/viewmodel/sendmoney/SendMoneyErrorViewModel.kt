package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class SendMoneyErrorViewModel(
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyErrorViewModelState, SendMoneyErrorEvent>(
    SendMoneyErrorViewModelState()
) {

    /**
     * Returns the launched Job, and the event is sent asynchronously in viewModelScope, so it may
     * not go out if the ViewModel is cleared first. State is never changed here, only an event.
     */
    fun setErrorScreenByErrorCode(errorCode: Int) = viewModelScope.launch {
        when(errorCode) {
            3001 -> {
                sendEvent(SendMoneyErrorEvent.OnDailyCountLimitReachedError)
            }
            3002 -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyCountLimitReachedError)
            }
            3003 -> {
                sendEvent(SendMoneyErrorEvent.OnDailyTransferLimitReachedError)
            }
            3004 -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyTransferLimitReachedError)
            }
            186001 -> {
                sendEvent(SendMoneyErrorEvent.OnDailyOCTCountLimitExceededError)
            }
            186002 -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyOCTCountLimitExceededError)
            }
            186003 -> {
                sendEvent(SendMoneyErrorEvent.OnDailyOCTTransferLimitExceededError)
            }
            186004 -> {
                sendEvent(SendMoneyErrorEvent.OnMonthlyOCTTransferLimitExceededError)
            }
            186005 -> {
                sendEvent(SendMoneyErrorEvent.OnOCTCountLimitExceededNewCardError)
            }
            186006 -> {
                sendEvent(SendMoneyErrorEvent.OnOCTTransferLimitExceededNewCardError)
            }
            else -> {
                sendEvent(SendMoneyErrorEvent.OnUnknownError)
            }
        }
    }

}
