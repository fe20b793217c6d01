/*
 * Lists help category events: a category or topic chosen, topics loaded, or an error.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.contentful.HelpTopic

sealed class HelpCategoryEvent {
    object HelpCategorySelected : HelpCategoryEvent()
    object HelpTopicSelected : HelpCategoryEvent()
    /**
     * Carries the whole list of loaded topics.
     */
    data class HelpTopicLoaded(val helpTopics: List<HelpTopic>) : HelpCategoryEvent()
    data class HelpCategoryError(val exception: Throwable) : HelpCategoryEvent()
}
