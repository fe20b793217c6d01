/*
 * Checks whether a named experiment treatment is active for a screen and reports the answer as an
 * event. Each API emission, or any error, yields ExperimentEnabled or ExperimentDisabled, while
 * isLoading is set around the collection.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ExperimentsViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<ExperimentsViewModelState, ExperimentsViewModelEvent>(
    ExperimentsViewModelState()
) {
    fun fetchExperimentFeatureFlag(
        screenName: String,
        experimentName: String,
        treatmentName: String,
        experimentStatus: Int = 1
    ): Job {
        // The returned Job lets the caller cancel collection; flowOn runs the request and every
        // operator above it on dispatchers.io.
        return apiService.getExperimentFlow(screenName)
            .onStart {
                // onCompletion below clears this whether the flow finishes, throws or is
                // cancelled.
                setState { copy(isLoading = true) }
            }.onCompletion { _ ->
                setState { copy(isLoading = false) }
            }.onEach {
                // Null data fails both checks; with names matching and default experimentStatus 1,
                // status 1 enables and 0 disables.
                if (it.data?.treatmentName == treatmentName && it.data?.experimentName == experimentName) {
                    if (it.data?.experimentStatus == experimentStatus) {
                        sendEvent(ExperimentsViewModelEvent.ExperimentEnabled)
                    } else {
                        sendEvent(ExperimentsViewModelEvent.ExperimentDisabled)
                    }
                } else {
                    sendEvent(ExperimentsViewModelEvent.ExperimentDisabled)
                }
            }.catch {
                // Any upstream exception, including one from onEach, is absorbed and reported as
                // disabled.
                sendEvent(ExperimentsViewModelEvent.ExperimentDisabled)
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }
}
