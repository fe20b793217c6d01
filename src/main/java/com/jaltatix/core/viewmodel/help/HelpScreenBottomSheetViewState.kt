/*
 * Holds the help sheet's topics, support options and choice, a loading flag and two list adapters.
 * supportData starts as a default SupportData rather than null, and copy() keeps both adapter
 * objects.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.api.client.model.SupportData
import com.jaltatix.core.contentful.HelpOptionType
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * [customerNumber] is the support number of the chosen line; [supportData] the numbers the server
 * gave for this user.
 */
data class HelpScreenBottomSheetViewState(
    val loading: Boolean = false,
    val helpTopics: List<HelpTopic> = emptyList(),
    val supportOptions: List<NewContactSupport> = emptyList(),
    val supportSelected: String? = null,
    val supportOption: HelpOptionType? = null,
    val customerNumber: String? = null,
    val supportData: SupportData = SupportData(),
    val helpTopicListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val supportOptionsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState {
    /**
     * isLoading only reads loading and has no state of its own, so it cannot differ from loading.
     */
    val isLoading: Boolean get() = loading
}
