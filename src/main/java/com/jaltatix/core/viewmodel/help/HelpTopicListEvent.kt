/*
 * Reports the fetched category title, which may be null, and the loaded subtopics.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.contentful.HelpTopic

sealed class HelpTopicListEvent {
    data class HelpTopicFetched(val helpCategoryTitle: String?) : HelpTopicListEvent()
    data class OnHelpTopicsLoaded(val subtopics: List<HelpTopic>) : HelpTopicListEvent()
}
