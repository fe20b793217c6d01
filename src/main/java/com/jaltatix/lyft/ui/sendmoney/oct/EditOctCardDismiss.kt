/*
 * Callback that closes the card picker by popping it and clearing the bottom-sheet flag in the
 * view model.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class EditOctCardDismiss(
    private val navController: NavController,
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared after the pop so the view model state matches a screen with no sheet
        // shown.
        navController.popBackStack()
        viewModel.updateIsBottomSheetDisplayed(false)
    }
}
