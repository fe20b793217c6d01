/*
 * Events for the send-money options tab; one carries a loaded help topic.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.contentful.HelpTopic

sealed class SendMoneyTabOptionsEvent {
    data class OnHelpTopicLoaded(
        val helpTopic: HelpTopic
    ) : SendMoneyTabOptionsEvent()
}
