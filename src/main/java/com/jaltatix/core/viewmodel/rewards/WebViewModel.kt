/*
 * Loads rewards content from the Contentful client and turns it into MVI state updates and one-off
 * events. Each method builds a flow, runs its upstream on the IO dispatcher, and launches it in
 * viewModelScope, returning the Job, so repeated calls start separate collections.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class WebViewModel(
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<WebViewState, WebViewEvent>(WebViewState(false, null, null)) {

    /**
     * Only the first list entry is used; an empty list or a null first entry emits nothing,
     * leaving state unchanged.
     */
    fun fetchMerchantsListFlow() = contentfulClient.getMerchantsListFlow()
        .mapNotNull { it.firstOrNull() }
        .mapNotNull { it }
        .onEach {
            setState { _ ->
                copy(faqLink = it.faqLink, supportNumber = it.supportNumber)
            }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getHelpScreenById(contentfulId: String) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                sendEvent(WebViewEvent.OnHelpTopicFetched(helpTopic = it))
            }.catch {
                Timber.d(it.message)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getWebViewUrl(contentId: String) =
        contentfulClient.getAboutRewardsWebViewUrlFlow(contentfulID = contentId)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach {
                sendEvent(WebViewEvent.OnWebViewLinkFetched(it))
            }
            .catch {
                Timber.e(it)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
