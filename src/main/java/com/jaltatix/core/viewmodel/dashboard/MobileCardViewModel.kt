/*
 * Holds one dashboard mobile card in state and turns user actions on it into network or content
 * calls whose results reach the UI as one-shot events. Set the card first: both accept methods
 * read its id from state and re-emit that stored card on success. Each action returns a Job
 * launched in viewModelScope, with upstream work on the IO dispatcher.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class MobileCardViewModel(
    private val api: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<MobileCardViewModelState, MobileCardEvent>(
    MobileCardViewModelState()
) {

    private var doshErrorsObserverJob: Job? = null

    fun setMobileCard(card: MobileCard) {
        updateState {
            copy(mobileCard = card)
        }
    }

    fun acceptDashboardCard(): Job {
        // Without a card, id 0 is sent, and mapNotNull below then finds no card, so no success
        // event follows.
        return api.postClickActionDashBoardCardFlow(state.value.mobileCard?.id ?: 0)
            .filter {
                // Responses with any other status are dropped, producing neither a success nor an
                // error event.
                it.status == RequestStatus.SUCCESS
            }.mapNotNull {
                // The response body is ignored; the card currently held in state is emitted instead
                state.value.mobileCard
            }.onEach {
                // Because catch follows onEach, a failure in the request or while sending the
                // event becomes a MobileCardException event.
                sendEvent(MobileCardEvent.MobileSuccessDashboardCard(it))
            }.catch { exception ->
                sendEvent(MobileCardEvent.MobileCardException(exception))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    fun acceptMobileCardWithDismissable(): Job {
        // Unlike acceptDashboardCard, there is no status filter, so every emission counts as
        // success.
        return api.postAcceptDashBoardCardFlow(state.value.mobileCard?.id ?: 0)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                // Because onCompletion sits upstream of catch, loading is cleared after success,
                // failure or cancellation.
                setState { copy(isLoading = false) }
            }
            .mapNotNull {
                // The response body is ignored; the card currently held in state is emitted instead
                state.value.mobileCard
            }.onEach {
                sendEvent(MobileCardEvent.MobileSuccessDashboardCard(it))
            }.catch { exception ->
                sendEvent(MobileCardEvent.MobileCardException(exception))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun loadHelpTopic(contentfulId: String, title: String = ""): Job {
        return contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onEach {
                // Failures are only logged, so the UI gets no event when a lookup fails.
                sendEvent(MobileCardEvent.HelpTopicLoaded(it, title))
            }.catch { error ->
                Timber.d(error)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

}
