/*
 * Stores a loaded outstanding transfer by applying a reducer built from the response and this view
 * model.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.CardlessWithdrawalResponse

internal suspend fun CardlessWithdrawalViewModel.onOutstandingTransferLoaded(response: CardlessWithdrawalResponse) {
    setState(OutstandingTransferUiInfoReducer(response, this))
}
