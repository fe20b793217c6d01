/*
 * One-shot events for the card reactivation screen; the view model sends the two navigation ones.
 */
package com.jaltatix.core.viewmodel.card

sealed class ReactivatePhysicalCardEvent {
    data object GoToReactivateCardSuccessScreen : ReactivatePhysicalCardEvent()
    data object GoToReactivateCardErrorScreen : ReactivatePhysicalCardEvent()
    data object ReactivatePhysicalCard : ReactivatePhysicalCardEvent()
}
