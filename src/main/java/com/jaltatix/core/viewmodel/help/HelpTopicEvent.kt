/*
 * Lists help topic screen events: logout, an email or phone request sent (the phone one with a
 * message), a topic to open, the primary card loaded, or an error.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.contentful.HelpTopic

sealed class HelpTopicEvent {
    object Logout : HelpTopicEvent()
    object EmailRequestSent : HelpTopicEvent()
    data class PhoneRequestSent(val message: String) : HelpTopicEvent()
    data class OpenHelpTopic(val helpTopic: HelpTopic) : HelpTopicEvent()
    data class PrimaryCardLoaded(val card: PrimaryCard) : HelpTopicEvent()
    data class HelpTopicError(val exception: Throwable) : HelpTopicEvent()
}
