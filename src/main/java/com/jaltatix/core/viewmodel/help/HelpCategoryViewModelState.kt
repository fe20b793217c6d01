/*
 * Holds the help center's categories, topics, selection, contact options and chat URL. Every list
 * starts empty and every selection starts null. A default instance makes one list adapter, and
 * copy() keeps that same adapter object.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * [displayedHelpTopics] is [helpTopics] narrowed by the search; [selectedHelpTopics] is the stack
 * of opened topics, [selectedHelpTopic] the one on top.
 */
data class HelpCategoryViewModelState(
    val isLoading: Boolean = false,
    val helpCategories: List<HelpCategory> = emptyList(),
    val helpTopics: List<HelpTopic> = emptyList(),
    val displayedHelpTopics: List<HelpTopic> = emptyList(),
    val categoryHelpTopics: List<HelpTopic> = emptyList(),
    val selectedCategory: HelpCategory? = null,
    val selectedHelpTopic: HelpTopic? = null,
    val selectedHelpTopics: List<HelpTopic> = emptyList(),
    val contactSupportOptions: List<NewContactSupport> = emptyList(),
    val selectedSupportOption: NewContactSupport? = null,
    val chatBotUrl: String? = null,
    val listAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState {
    /**
     * isAnimating only mirrors isLoading. Changing isLoading is therefore the only way to change
     * it.
     */
    val isAnimating: Boolean get() = isLoading
}
