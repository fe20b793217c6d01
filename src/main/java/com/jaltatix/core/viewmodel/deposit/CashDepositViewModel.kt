/*
 * Fetches a help topic by id from the content client, stores it in state, and emits a one-off
 * event so the screen can show it. Each call starts its own collection in viewModelScope.
 */
package com.jaltatix.core.viewmodel.deposit

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class CashDepositViewModel(
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CashDepositViewModelState, CashDepositEvent>(
    CashDepositViewModelState()
) {

    /**
     * Returns the launched Job. The first catch only clears isLoading when the fetch fails.
     * Failures inside onEach reach the second catch and are logged. flowOn moves everything above
     * it onto the io dispatcher.
     */
    fun observeCashDepositHelpTopic(id: String, isForRetailCashDeposit: Boolean = false) =
        contentfulClient.getHelpScreenByIdFlow(id)
            .onStart { setState { copy(isLoading = true) } }
            .catch { setState { copy(isLoading = false) } }
            .onEach { topic ->
                setState {
                    copy(
                        helpTopic = topic,
                        isLoading = false
                    )
                }
                // The flag only chooses the event type; both events carry the same topic.
                if (isForRetailCashDeposit) {
                    sendEvent(CashDepositEvent.OpenRetailCashDepositHelpTopic(topic))
                } else {
                    sendEvent(CashDepositEvent.OpenHelpTopic(topic))
                }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
