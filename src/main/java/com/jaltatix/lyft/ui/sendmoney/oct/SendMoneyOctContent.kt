/*
 * Builds the instant-transfer screen by mapping one state snapshot onto SendInstantTransferScreen.
 * Each callback is a small function object that forwards to the view model or the nav controller.
 * The view model applies the changes, and the new state then flows back into this function.
 */
package com.jaltatix.lyft.ui.sendmoney.oct


import androidx.navigation.NavController
import androidx.compose.runtime.Composable

import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState


/**
 * Reads only from state, so each recomposition with a new state redraws the screen with fresh
 * values.
 */
@Composable
internal fun SendInstantTransferContent(
    state: SendMoneyLyftInstantTransferViewModelState,
    onGoBack: () -> Unit,
    viewModel: SendMoneyLyftInstantTransferViewModel,
    navController: NavController
) {
    // With no card an empty string is shown.
    val cardInfo = state.octCard?.getDisplayInfo() ?: ""

    // The callbacks are new objects on each call. OctCardNavigation keeps this snapshot, so its
    // card-list check uses the cards present at this composition.
    SendInstantTransferScreen(
        cardName = cardInfo,
        amount = state.amount,
        currentAvailableBalance = state.currentAvailableBalance,
        feePercentage = state.uiFeePercentage,
        mainCardLast4 = state.lyftCardLast4,
        amountError = state.amountErrorMessage,
        cardError = state.cardErrorMessage,
        onHelpIconClicked = RequestHelpScreen(viewModel),
        onSelectCardClick = OctCardNavigation(state = state, navController = navController),
        onChangeAmount = UpdateOctAmount(viewModel),
        onViewLimitClicked = LoadOctTransferLimits(viewModel),
        onGoBack = onGoBack,
        onContinueClicked = ValidateAndConfirmTransfer(viewModel),
        minFee = state.minFee
    )
}
