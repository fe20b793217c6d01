/*
 * Holds the legal subtopics for the splash screen and the adapter that lists them, both empty by
 * default.
 */
package com.jaltatix.core.viewmodel.splash

import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * The screen animates while the legal topics load.
 */
data class SplashLegalViewModelState(
    val isLoading: Boolean = false,
    val subtopics: List<LegalTopic> = emptyList(),
    val listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
) : MviBaseViewState {
    /**
     * Derived from isLoading, so it can never disagree with the loading flag.
     */
    val shouldAnimate: Boolean get() = isLoading
}
