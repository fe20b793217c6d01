/*
 * Shows which feature flags exist and whether each is active, and writes changed values back
 * through FeatureFlagService. onInit runs on the IO dispatcher and replaces the state's list with
 * one pair per existing flag. updateFeatureFlagsData only forwards a key and value to the service;
 * it does not change state itself.
 */
package com.jaltatix.core.viewmodel.featureflags

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class FeaturesViewModel(
    private val featureFlagService: FeatureFlagService,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<FeaturesViewModelState, FeaturesEvent>(
        initialState = FeaturesViewModelState(emptyList()),
    ) {

    /**
     * Reads the flag's current active value from the service and pairs it with the flag.
     */
    private fun getFeatureValuePair(
        feature: FeatureFlag,
    ): Pair<FeatureFlag, Boolean> {
        return Pair(feature, featureFlagService.isFeatureFlagActive(feature))
    }

    /**
     * Returns every declared FeatureFlag constant, before onInit filters them.
     */
    internal fun getFeatureFlagValues(): Array<FeatureFlag> {
        return FeatureFlag.values()
    }

    /**
     * Initializes the feature flags view model state.
     */
    fun onInit() = viewModelScope.launch(dispatchers.io) {
        updateState { state ->
            val features =
                getFeatureFlagValues().filter { featureFlagService.featureFlagExists(it) }
            val featureValuePairs = features.map { feature ->
                getFeatureValuePair(feature)
            }

            return@updateState state.copy(featureFlags = featureValuePairs)
        }
    }

    fun updateFeatureFlagsData(key: String, value: Boolean) = viewModelScope.launch(dispatchers.io) {
        featureFlagService.updateFeatureFlagData(key, value)
    }
}
