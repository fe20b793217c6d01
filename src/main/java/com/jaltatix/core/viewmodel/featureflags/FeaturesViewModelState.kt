package com.jaltatix.core.viewmodel.featureflags

import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Each known feature flag with whether it is active.
 */
data class FeaturesViewModelState(
    val featureFlags: List<Pair<FeatureFlag, Boolean>>
) : MviBaseViewState
