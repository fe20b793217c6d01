/*
 * Maps a CardManagement feature set onto the state's disabled flags. Each feature that is true
 * enables its matching action, so that action's disabled flag becomes false.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardManagement

class UpdateFeaturesDisabledState(private val management: CardManagement): CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {

        // The field names don't match one to one: reportCard drives isReplaceCardDisabled, and
        // cardStatus drives isStatementsDisabled. For example, cardStatus false gives
        // isStatementsDisabled true.
        return state.copy(
            isActivateCardDisabled = !management.activateCard,
            isChangeCardPinDisabled = !management.changePin,
            isReplaceCardDisabled = !management.reportCard,
            isGetVirtualDisabled = !management.virtualCard,
            isLockCardDisabled = !management.lockCard,
            isStatementsDisabled = !management.cardStatus,
            // push provisioning flag is negated like the others
            isAddToWalletDisabled = !management.pushProvisioning,
        )
    }
}
