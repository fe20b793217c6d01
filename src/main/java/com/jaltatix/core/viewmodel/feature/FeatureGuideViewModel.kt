/*
 * Loads feature guided tour items from Contentful into a delegate-based list adapter held in
 * state, and records in preferences that the tour was shown. loadData collects the flow in
 * viewModelScope, so collection ends when the view model is cleared.
 */
package com.jaltatix.core.viewmodel.feature

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.FeatureItem
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class FeatureGuideViewModel(
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<FeatureGuideState, FeatureGuideEvent>(FeatureGuideState()) {

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.featureGuidedTourListAdapter.delegatesManager.addDelegate(delegate)
    }

    /**
     * Fetching runs on the io dispatcher, while onEach and catch run on main, so the adapter is
     * updated on the main thread; an error is only logged and ends the collection.
     */
    fun loadData() = contentfulClient
        .getFeatureGuidedTourListFlow()
        .flowOn(dispatchers.io)
        .onEach { onDataLoaded(it) }
        .catch { Timber.d(it) }
        .flowOn(dispatchers.main)
        .launchIn(viewModelScope)

    fun onDataLoaded(data: List<FeatureItem>) {
        // Replaces the adapter's items, passing a factory that builds RecyclerViewDiffUtilForAny
        // from the old and new lists.
        state.value.featureGuidedTourListAdapter.set(data) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    fun setGuideTourShown() {
        preferenceService.isGuidedTourShown = true
    }
}
