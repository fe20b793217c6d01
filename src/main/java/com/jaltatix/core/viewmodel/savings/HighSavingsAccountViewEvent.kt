/*
 * Defines the closed set of events for the high-savings screens; because the class is sealed, a
 * `when` over them can be exhaustive with no else branch.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.LegalTopic

sealed class HighSavingsAccountViewEvent {

    object MainTransactionScreenLoaded : HighSavingsAccountViewEvent()

    /**
     * Error events carry the caught Throwable, while events with no payload are singletons, so
     * they compare by identity.
     */
    data class SavingsError(val throwable: Throwable) : HighSavingsAccountViewEvent()

    object OptInSuccess : HighSavingsAccountViewEvent()

    data class OptInError(val throwable: Throwable) : HighSavingsAccountViewEvent()

    object Logout : HighSavingsAccountViewEvent()

    data object SendReminderSuccess : HighSavingsAccountViewEvent()

    data object SendReminderFailure : HighSavingsAccountViewEvent()

    object AnnouncementScreenLoaded : HighSavingsAccountViewEvent()

    data class OnTopicLoaded(val topic: LegalTopic) : HighSavingsAccountViewEvent()

    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : HighSavingsAccountViewEvent()
}
