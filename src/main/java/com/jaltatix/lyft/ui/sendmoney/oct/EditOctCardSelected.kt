/*
 * Callback for picking a card. It stores the card in the view model, clears any card error, hides
 * the sheet and leaves the picker.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class EditOctCardSelected(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: NavController
) : Function1<OCTCard, Unit> {
    override fun invoke(it: OCTCard) {
        viewModel.setOCTCard(it)
        // An empty message clears any error left from an earlier card.
        viewModel.updateCardErrorMessage("")
        viewModel.updateIsBottomSheetDisplayed(false)
        // Popping comes last, so the screen the user returns to already sees the new card and the
        // cleared error.
        navController.popBackStack()
    }

}
