/*
 * Holds a loading flag, an optional category and one list adapter.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class HelpTopicListViewModelState(
    val isLoading: Boolean = false,
    val helpCategory: HelpCategory? = null,
    val listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState {
    /**
     * shouldAnimate is isLoading under another name.
     */
    val shouldAnimate: Boolean get() = isLoading
}
