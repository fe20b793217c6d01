/*
 * Fetches the help topics of one help screen and hands them to the view as an event, not through
 * state. getHelpScreenContent collects contentfulClient's screen flow in viewModelScope and sends
 * OnHelpTopicsLoaded with each emitted screen's helpTopics. Errors are only logged, which ends
 * collection. Because flowOn comes after onEach, the event is sent on the io dispatcher.
 * addDelegate registers renderers on the state's listAdapter, which this class never fills itself.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OnboardingHelpTopicViewModel(private val contentfulClient: ContentfulClient,
                                   private val dispatchers:DispatcherProvider) :
    MviBaseViewModel<OnboardingHelpTopicViewModelState, OnboardingHelpTopicEvent>(
        OnboardingHelpTopicViewModelState()) {


    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }

    fun getHelpScreenContent(screenName: HelpScreenName): Job {


        return contentfulClient.getHelpScreenFlow(screenName).onEach{
            sendEvent(OnboardingHelpTopicEvent.OnHelpTopicsLoaded(it.helpTopics))
        }.catch { e -> Timber.e(e) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

}
