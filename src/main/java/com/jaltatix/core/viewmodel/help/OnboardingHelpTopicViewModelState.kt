/*
 * Holds only a list adapter, which copy() passes on as the same object.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class OnboardingHelpTopicViewModelState(
    val listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
