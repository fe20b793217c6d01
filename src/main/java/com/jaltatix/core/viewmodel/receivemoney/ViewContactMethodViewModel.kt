/*
 * Deletes a contact method through the API service and reports the outcome as one-off view events.
 * A loading flag in the view state stays set while the request runs. Everything above flowOn,
 * including the state and event calls, runs on the IO dispatcher.
 */
package com.jaltatix.core.viewmodel.receivemoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ViewContactMethodViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<ViewContactMethodViewModelState, ViewContactMethodViewEvent>(
    ViewContactMethodViewModelState()
) {

    /**
     * Returns the Job that launchIn starts in viewModelScope, so clearing the view model cancels
     * the request.
     */
    fun deleteContactMethod(aliasTing: String, userTing: String) =
        apiService.deleteContactMethod(aliasTing, userTing)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // Sends one event for each value the service flow emits. A service failure skips
                // this step and becomes a deletion-error event, and isLoading is reset either way.
                sendEvent(ViewContactMethodViewEvent.ContactMethodDeleted)
            }.catch { e ->
                sendEvent(ViewContactMethodViewEvent.ContactMethodDeletionError(e))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
