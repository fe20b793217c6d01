/*
 * Drives a help topic list. setHelpCategory stores the category in state, and loadContent then
 * collects that category's topics from contentfulClient in viewModelScope. While collecting it
 * toggles isLoading, sends two events and diffs the topics into the state's listAdapter.
 * addDelegate registers renderers on that same adapter. setHelpTopics fills the adapter directly,
 * without a fetch.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.widgets.NoData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class HelpTopicListViewModel(private val contentfulClient: ContentfulClient, private val dispatchers: DispatcherProvider) : MviBaseViewModel<HelpTopicListViewModelState, HelpTopicListEvent>(
    HelpTopicListViewModelState()
) {

    private fun loadSubtopics(subtopics: List<HelpTopic>) {

        // An empty result becomes a single NoData item, so the list shows a placeholder instead of
        // nothing; setHelpTopics has no such substitution.
        val items = if (subtopics.isEmpty()) {
            listOf(NoData())
        } else {
            subtopics
        }

        state.value.listAdapter.set(items) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }

    fun loadContent(): Job? {
        // Without a category nothing is fetched and null is returned, so setHelpCategory must come
        // first.
        val helpCategory = state.value.helpCategory ?: return null

        return contentfulClient.getHelpTopicsFlow(helpCategory)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .catch {
                setState { copy(isLoading = false) }
            }
            .flowOn(dispatchers.io)
            .onEach { topics ->
                setState { copy(isLoading = false) }
                sendEvent(HelpTopicListEvent.HelpTopicFetched(state.value.helpCategory?.title))
                sendEvent(HelpTopicListEvent.OnHelpTopicsLoaded(topics))
                loadSubtopics(topics)
            }
            .launchIn(viewModelScope)
    }

    fun setHelpCategory(category: HelpCategory?) {
        updateState { copy(helpCategory = category) }
    }

    fun setHelpTopics(heltopicList: List<HelpTopic>) {
        state.value.listAdapter.set(heltopicList) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

}
