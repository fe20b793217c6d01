/*
 * Lists the one-off events the wallet can send to its view: errors, content loaded for display,
 * card and tile updates, prompts and moves to other screens. Data classes carry their payloads,
 * and the objects carry none.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.contentful.RewardsBadge

sealed class WalletEvent {
    data class Error(val exception: Throwable) : WalletEvent()
    data class ShowBanner(val banners: Banners?) : WalletEvent()
    /**
     * The topic and the maintenance flag must always be given, while the url may be null.
     */
    data class StartHelpTopicActivity(
        val topic: HelpTopic,
        val isForMaintenanceMode: Boolean,
        val url: String?,
    ) : WalletEvent()
    data class SetUpCard(val card: MobileCardResponse) : WalletEvent()
    data class UpdateReviewTab(val reviewData: ReviewData) : WalletEvent()
    data class RewardBadgeLoaded(val rewardsBadge: RewardsBadge) : WalletEvent()
    /**
     * All three flags must be passed and none has a default, so the sender must know each one.
     */
    data class ShowOrHideGoalsTile(
        val isSavingsAvailable: Boolean,
        val isGoalsAvailable: Boolean,
        val isGoalsClosed: Boolean,
    ) : WalletEvent()
    /**
     * The status may be null, and the receiver has to handle it.
     */
    data class ShowAvibraIcon(val avibraState: AvibraBenefitStatus?) : WalletEvent()
    data class QuickServiceLoaded(val quickService: List<QuickService>) : WalletEvent()
    /**
     * Carries the one quick service that was clicked.
     */
    data class DirectDepositClicked(val quickService: QuickService) : WalletEvent()
    /**
     * timeLeft is a plain Int, and this type does not fix its unit.
     */
    data class ShowVirtualCardRestrictionPopup(val timeLeft: Int) : WalletEvent()
    object Logout : WalletEvent()
    object CheckCardActivation : WalletEvent()
    object DismissModule : WalletEvent()
    object PrimaryCardLoaded : WalletEvent()
    object ShowVirtualCard : WalletEvent()
    object StartWidgetBroadcast : WalletEvent()
}
