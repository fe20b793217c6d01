/*
 * Drives the help screens by loading categories, topics, help screens, support options and a
 * chatbot URL into one immutable state object and sending one-off events to the UI. Each loader
 * launches a flow in viewModelScope and returns its Job, most of them setting isLoading around the
 * fetch. loadHelpTopicsByCategory reads selectedCategory from state, so it depends on
 * setSelectedCategory having run. setSelectedHelpTopic and popSelectedHelpTopic push and pop a
 * stack of viewed topics. Sorted categories go straight into the list adapter held in state rather
 * than into a state copy.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class HelpCategoryViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<HelpCategoryViewModelState, HelpCategoryEvent>(HelpCategoryViewModelState()) {

    fun loadData(): Job {
        // combine emits only once both flows have produced a value, then re-emits on every new
        // value from either flow, paired with the other flow's latest value. The first flowOn
        // moves the fetch and the loading hooks to io, while the steps below it run on main.
        return contentfulClient.getHelpTopicsFlow()
            .combine(
                contentfulClient.getHelpCategoryFlow()
            ) { helpTopics, helpCategories -> Pair(helpTopics, helpCategories) }
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .flowOn(dispatchers.io)
            .onEach { (helpTopics, helpCategories) ->
                setState {
                    // displayedHelpTopics is reset to the full list, so any active search filter
                    // is dropped when the data reloads.
                    copy(
                        helpCategories = helpCategories,
                        helpTopics = helpTopics,
                        displayedHelpTopics = helpTopics
                    )
                }
                sendEvent(HelpCategoryEvent.HelpTopicLoaded(helpTopics))

            }
            .onEach { (_, helpCategories) ->
                onDataLoaded(helpCategories.sortedWith(compareBy { it.order }))
            }
            .catch { sendEvent(HelpCategoryEvent.HelpCategoryError(it)) }
            .flowOn(dispatchers.main)
            .launchIn(viewModelScope)
    }

    fun loadHelpTopicsByCategory(): Job? {
        val category = state.value.selectedCategory
        // Nothing is loaded while no category is selected
        return category?.let {
            // Only topics of the selected category are fetched, and they go to categoryHelpTopics,
            // leaving the general topic lists untouched.
            contentfulClient.getHelpTopicsFlow(it)
                .onStart {
                    setState {
                        copy(
                            isLoading = true
                        )
                    }
                }
                .onCompletion { setState { copy(isLoading = false) } }
                .flowOn(dispatchers.io)
                .onEach { helpTopics ->
                    setState { copy(categoryHelpTopics = helpTopics) }
                }
                .launchIn(viewModelScope)

        }
    }

    /**
     * The fetched screen is pushed onto the topic stack through setSelectedHelpTopic, which also
     * sends HelpTopicSelected.
     */
    fun getHelpScreenById(contentfulId: String): Job {
        return contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart { updateState { copy(isLoading = true) } }
            .onCompletion { updateState { copy(isLoading = false) } }
            .onEach { setSelectedHelpTopic(it) }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getLoginHelpContent(): Job {

        // Only helpTopics is replaced, so displayedHelpTopics keeps its old value until
        // searchHelpTopics filters the new list.
        return contentfulClient.getHelpScreenFlow(HelpScreenName.LOGIN_NEED_HELP)
            .onStart { updateState { copy(isLoading = true) } }
            .onCompletion { updateState { copy(isLoading = false) } }
            .onEach { it.let { updateState { _ -> copy(helpTopics = it.helpTopics) } } }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Filtering always starts from the full helpTopics, so a shorter query widens the results
     * again. For example, "pay" matches "Payment methods" because both sides are lowercased.
     */
    fun searchHelpTopics(query: String) {
        updateState {
            copy(displayedHelpTopics = helpTopics.filter { helpTopic ->
                helpTopic.title.lowercase().contains(query.lowercase())
            })
        }
    }

    fun getCustomerSupportInfo(id: String): Job {
        // Unlike the other loaders, this one leaves isLoading unchanged, and its errors are only
        // logged.
        return contentfulClient.getCustomerSupportInfoFlow(id)
            .onEach { updateState { _ -> copy(contactSupportOptions = it) } }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getChatBotUrl(): Job {
        // The URL is read from the data wrapper of the response. Failures are sent to the UI as
        // HelpCategoryError events.
        return apiService.getChatBotUrl()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(HelpCategoryEvent.HelpCategoryError(it)) }
            .onEach { setState { _ -> copy(chatBotUrl = it.data.chatBotUrl) } }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The category is stored first because loadHelpTopicsByCategory reads it from state.
     */
    fun setSelectedCategory(helpCategory: HelpCategory) {
        updateState { copy(selectedCategory = helpCategory) }
        sendEvent(HelpCategoryEvent.HelpCategorySelected)
    }

    fun setSelectedHelpTopic(helpTopic: HelpTopic) {
        updateState {
            copy(
                selectedHelpTopic = helpTopic,
                selectedHelpTopics = selectedHelpTopics + helpTopic
            )
        }
        sendEvent(HelpCategoryEvent.HelpTopicSelected)
    }

    /**
     * For example, the stack [A, B, C] becomes [A, B] with B selected, while [A] becomes empty
     * with no selection.
     */
    fun popSelectedHelpTopic() = updateState {
        copy(
            selectedHelpTopics = selectedHelpTopics.dropLast(1),
            selectedHelpTopic = selectedHelpTopics.dropLast(1).lastOrNull()
        )

    }

    /**
     * Passing null clears the selected option.
     */
    fun updateSelectedSupportOption(option: NewContactSupport?) = updateState {
        copy(selectedSupportOption = option)
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // This changes the adapter object held in state directly and produces no new state.
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }

    fun onDataLoaded(data: List<HelpCategory>) {
        // Categories come here from loadData already sorted by order. The lambda builds a diff
        // callback from the old and new lists.
        state.value.listAdapter.set(data) {
                oldData, newData -> RecyclerViewDiffUtilForAny(oldData, newData)
        }
    }


}
