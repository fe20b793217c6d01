/*
 * Fetches help topics for the info dialog: a content id that updateContentfulId stores in state
 * selects the topic, and getHelpTopic sends each result as an event.
 */
package com.jaltatix.core.viewmodel.widgets

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InfoDialogViewModel(
    val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<InfoDialogViewModelState, InfoDialogViewEvent>(InfoDialogViewModelState()) {

    fun updateContentfulId(id: String) {
        updateState { copy(contentfulId = id) }
    }

    /**
     * Upstream fetching runs on the io dispatcher, and the returned Job is cancelled along with
     * viewModelScope.
     */
    fun getHelpTopic() = contentfulClient.getHelpScreenByIdFlow(state.value.contentfulId)
        .onEach { helpTopic ->
            sendEvent(InfoDialogViewEvent.HelpTopicLoaded(helpTopic))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
