/*
 * Decides whether to show the guided tour and loads its content, tracking loading state and
 * emitting the result as an event.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CardActivationCompleteViewModel(
    val contentfulClient: ContentfulClient,
    val preferenceService: PreferenceService,
    val dispatchers: DispatcherProvider,
) : MviBaseViewModel<CardActivationCompleteViewModelState, CardActivationCompleteEvent>(
    CardActivationCompleteViewModelState(),
) {

    fun checkIfToShowTour() {
        updateState {
            // True only if guided tours are enabled and not yet shown.
            copy(showGuidedTour = preferenceService.showGuidedTours && !preferenceService.isGuidedTourShown)
        }
    }

    /**
     * Returns the Job; collection is tied to viewModelScope and cancelled with it.
     */
    fun loadGuideTourData() =
        contentfulClient
            .getFeatureGuidedTourListFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                // Catches only fetch and onStart errors: clears loading, and the flow completes
                // without an event.
                setState { copy(isLoading = false) }
            }.onEach {
                setState { copy(isLoading = false) }
                sendEvent(CardActivationCompleteEvent.OnTourGuideDataLoaded(it))
            }.catch {
                Timber.e(it)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
