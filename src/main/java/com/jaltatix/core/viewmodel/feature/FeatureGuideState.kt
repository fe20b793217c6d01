/*
 * Holds the single list adapter of the feature guide. A default instance creates its own adapter.
 */
package com.jaltatix.core.viewmodel.feature

import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class FeatureGuideState(
    val featureGuidedTourListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState
