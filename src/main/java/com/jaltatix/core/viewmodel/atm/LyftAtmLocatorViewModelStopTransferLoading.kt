/*
 * Clears the loading flag when a transfer fetch finishes, whether the throwable passed in is null
 * or not.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LyftAtmLocatorViewModel.stopTransferLoading(
    collector: FlowCollector<CardlessWithdrawalResponse?>,
    e: Throwable?,
) {
    setState(LyftAtmLocatorViewModelSetLoadingFalse())
}
