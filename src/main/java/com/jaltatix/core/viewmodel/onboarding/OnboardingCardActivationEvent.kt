/*
 * Events the card-activation onboarding view model sends to its screen: a restriction popup with
 * minutes left, navigation to the virtual card, or loaded help content.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpTopic

sealed class OnboardingCardActivationEvent {
    data class ShowUserRestrictionsPopups(val timeLeft: Int) : OnboardingCardActivationEvent()
    object GoToViewVirtualCard : OnboardingCardActivationEvent()
    /**
     * TopicLoaded and HelpTopicLoaded carry the same payload and are sent by separate fetches.
     */
    data class TopicLoaded(val helpTopic: HelpTopic) : OnboardingCardActivationEvent()
    data class HelpTopicLoaded(val helpTopic: HelpTopic) : OnboardingCardActivationEvent()
    data class HelpCategoryLoaded(val category: HelpCategory) : OnboardingCardActivationEvent()
}
