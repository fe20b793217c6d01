/*
 * Feeds legal topics from the Contentful client into state and a one-off event, and drives the
 * list adapter kept in that state. Adding delegates and setting items both act on the adapter of
 * the current state value.
 */
package com.jaltatix.core.viewmodel.splash

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class SplashLegalViewModel(
    private val contentful: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<SplashLegalViewModelState, SplashLegalEvent>(SplashLegalViewModelState()) {

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }

    /**
     * onCompletion sits above catch, so isLoading resets after success, failure or cancellation,
     * and failures are only logged. flowOn moves the upstream steps, state updates included, to
     * the IO dispatcher.
     */
    fun loadContent(): Job = contentful.getLegalTopicsFlow()
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach { list ->
            updateState { it.copy(subtopics = list) }
            sendEvent(SplashLegalEvent.OnTopicLoaded(list))
        }
        .catch { Timber.e(it) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Diffs the old items against the new list before updating the adapter.
     */
    fun loadSubtopics(subtopics: List<Any>) {
        state.value.listAdapter.set(subtopics) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }
}
