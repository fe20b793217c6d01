/*
 * Puts the view model into its loading state when a transfer fetch starts, by applying the reducer
 * that sets isLoading to true.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LyftAtmLocatorViewModel.startTransferLoading(collector: FlowCollector<CardlessWithdrawalResponse?>) {
    setState(LyftAtmLocatorViewModelSetLoadingTrue())
}
