/*
 * Marks the cardless transfer as done by applying the reducer that sets
 * isCardlessTransferCompleted to true.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.CardlessWithdrawalResponse

internal suspend fun LyftAtmLocatorViewModel.completeCardlessTransfer(response: CardlessWithdrawalResponse?) {
    setState(LyftAtmLocatorViewModelSetTransferCompleted())
}
