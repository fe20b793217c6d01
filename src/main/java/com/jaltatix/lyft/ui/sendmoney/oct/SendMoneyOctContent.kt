package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

import androidx.compose.runtime.Composable
import androidx.navigation.d_2

import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState

import r.b_2

/**
 * Each call reads from one state object, and the card navigation callback is built from that same
 * state.
 */
class SendMoneyOctContent(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val onGoBack: () -> Unit,
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: j_2
) {
    @Composable
    operator fun invoke(scope: b_2, entry: d_2) {
        val availableBalance = state.currentAvailableBalance
        val amount = state.amount
        val uiFeePercentage = state.uiFeePercentage
        val octCard = state.octCard
        // With no card, or when getDisplayInfo returns null, an empty string is shown.
        val cardInfo = (if (octCard != null) getDisplayInfo(octCard) else null) ?: ""
        val lastFour = state.lyftCardLast4
        val amountErrorMessage = state.amountErrorMessage
        val cardErrorMessage = state.cardErrorMessage
        val minFee = state.minFee

        // Arguments are positional, so their order must match the screen's parameters. The
        // callbacks are created anew on each call.
        SendInstantTransferScreen(
            cardInfo,
            amount,
            availableBalance,
            uiFeePercentage,
            lastFour,
            amountErrorMessage,
            cardErrorMessage,
            RequestHelpScreen(viewModel),
            OctCardNavigation(state = state, navController = navController),
            UpdateOctAmount(viewModel),
            LoadOctTransferLimits(viewModel),
            onGoBack,
            ValidateAndConfirmTransfer(viewModel),
            minFee
        )
    }
}
