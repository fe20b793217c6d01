/*
 * An event carrying the topics of a loaded help screen.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.contentful.HelpTopic

sealed class OnboardingHelpTopicEvent {
    data class OnHelpTopicsLoaded(val subtopics: List<HelpTopic>) : OnboardingHelpTopicEvent()
}
