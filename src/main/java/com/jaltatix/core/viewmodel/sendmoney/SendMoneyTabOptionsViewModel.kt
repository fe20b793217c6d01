/*
 * Loads a help screen through the content client and hands it to the UI as a one-shot event, while
 * a loading flag in state brackets the request.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class SendMoneyTabOptionsViewModel(
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<SendMoneyTabOptionsViewModelState, SendMoneyTabOptionsEvent>(
        SendMoneyTabOptionsViewModelState(),
    ) {
    /**
     * Each call launches a new collection in viewModelScope and returns its Job. isLoading goes
     * true on start and back to false on completion, even when the flow fails, because
     * onCompletion sits before catch. Errors are only logged, and flowOn moves the upstream work
     * onto the io dispatcher.
     */
    fun getHelpScreen(contentfulId: String) =
        contentfulClient
            .getHelpScreenByIdFlow(contentfulId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(SendMoneyTabOptionsEvent.OnHelpTopicLoaded(it)) }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
