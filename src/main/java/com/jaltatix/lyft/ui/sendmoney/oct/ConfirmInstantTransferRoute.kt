/*
 * Builds the instant transfer confirmation screen from the view model's state: the selected card's
 * display text, the current date in medium display form, and the amount and fee as given. Its four
 * callbacks are action objects. Back pops the navigation stack, while continue, help and hyperlink
 * clicks all go to the view model.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState

@Composable
internal fun ConfirmInstantTransferContent(
    state: SendMoneyLyftInstantTransferViewModelState,
    navController: NavController,
    viewModel: SendMoneyLyftInstantTransferViewModel
) {
    // With no selected card, getDisplayInfo() is never called and the screen receives an empty
    // card name.
    val parsedCardNumber = state.octCard?.getDisplayInfo() ?: ""
    ConfirmInstantTransferDetailsScreen(
        cardName = parsedCardNumber,
        date = TimeUtils.getCurrentDateToMediumDisplay(),
        amount = state.amount,
        fee = state.feeAmount,
        onGoBack = ConfirmInstantTransferBackAction(navController),
        onContinueClicked = ConfirmInstantTransferSendAction(viewModel),
        onHelpIconClicked = ConfirmInstantTransferHelpAction(viewModel),
        onHyperLinkClicked = ConfirmInstantTransferLegalAction(viewModel)
    )
}
