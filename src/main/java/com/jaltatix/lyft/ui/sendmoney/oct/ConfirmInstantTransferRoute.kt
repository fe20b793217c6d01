package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState
import r.b_2

class ConfirmInstantTransferRoute(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val navController: j_2,
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : @Composable (b_2, d_2) -> Unit {
    @Composable
    override fun invoke(composable: b_2, backStackEntry: d_2){
        // With no selected card, getDisplayInfo() is never called and the screen receives an empty
        // card number rather than null.
        val parsedCardNumber = state.octCard?.getDisplayInfo()?: ""
        ConfirmInstantTransferDetailsScreen(
            recipientDebitCardNumber = parsedCardNumber,
            todaysDate = TimeUtils.getCurrentDateToMediumDisplay(),
            amountToSend = state.amount,
            feeCharged = state.feeAmount,
            onBackButtonClick = ConfirmInstantTransferBackAction(navController),
            onSendTransferClick = ConfirmInstantTransferSendAction(viewModel),
            onHelpClick = ConfirmInstantTransferHelpAction(viewModel),
            onLegalClick = ConfirmInstantTransferLegalAction(viewModel)
        )
    }
}
