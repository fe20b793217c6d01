/*
 * Builds the transfer success screen. It takes the confirmation number and fee from the route
 * arguments, and the card and amount from the view model state. The current date is formatted for
 * display, and closing goes through CloseSuccessAction, which pops the screen and finishes the
 * activity.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState

@Composable
internal fun SuccessInstantTransferContent(
    state: SendMoneyLyftInstantTransferViewModelState,
    navController: NavController,
    finishActivity: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // Both the missing-bundle and missing-key cases fall back to a default.
    val confirmationNumber = backStackEntry.arguments?.getString("confirmationNumber", "") ?: ""
    val fee = backStackEntry.arguments?.getString("fee", "0.0") ?: "0.0"
    // With no card in the state, the card line is shown as an empty string.
    SuccessInstantTransferScreen(
        state.octCard?.getDisplayInfo() ?: "",
        TimeUtils.getCurrentDateToMediumDisplay(),
        confirmationNumber,
        state.amount,
        fee.toDouble(),
        CloseSuccessAction(navController, finishActivity)
    )
}
