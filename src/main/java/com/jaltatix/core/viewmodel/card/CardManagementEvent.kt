/*
 * Outcomes of the card management screen: loaded primary card or its details, help content, status
 * changes, virtual card view and reactivation results, and navigation signals. The data classes
 * carry payloads; the objects are payload-free singletons.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.contentful.HelpTopic

sealed class CardManagementEvent {
    data class CardManagementError(val exception: Throwable) : CardManagementEvent()
    /**
     * isStatusChanged tells observers whether this load followed a status change.
     */
    data class OnPrimaryCardLoaded(val primaryCard: PrimaryCard, val isStatusChanged: Boolean) : CardManagementEvent()
    data class OnPrimaryCardDetailsLoaded(val card: Card) : CardManagementEvent()
    /**
     * isForMaintenanceMode has no default here, so every sender must choose it.
     */
    data class OnHelpScreenLoaded(val helpTopic: HelpTopic, val isForMaintenanceMode: Boolean) : CardManagementEvent()
    data class OnHelpCategoryLoaded(val helpCategory: HelpCategory) : CardManagementEvent()
    /**
     * timeLeft is an Int with no unit given by the type.
     */
    data class OnUserRestrictedToViewVC(val timeLeft: Int) : CardManagementEvent()
    data class CardStatusChanged(val status: CardStatusChange) : CardManagementEvent()
    object ViewVirtualCardClick : CardManagementEvent()
    object OnVirtualCardReactivated : CardManagementEvent()
    /**
     * Reactivation failure carries no exception, unlike CardManagementError.
     */
    object OnVirtualCardReactivatedError : CardManagementEvent()
    object NavigateToCardActivation : CardManagementEvent()
    object OnCardLocked : CardManagementEvent()
}
