/*
 * Lists the three results a mobile card flow can report: the card loaded, a help topic with its
 * title, or a failure.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.core.contentful.HelpTopic

sealed class MobileCardEvent {
    data class MobileSuccessDashboardCard(val mobileCard: MobileCard) : MobileCardEvent()
    /**
     * The title travels beside the topic rather than inside it.
     */
    data class HelpTopicLoaded(val helpTopic: HelpTopic, val title: String) : MobileCardEvent()
    data class MobileCardException(val exception: Throwable) : MobileCardEvent()
}
