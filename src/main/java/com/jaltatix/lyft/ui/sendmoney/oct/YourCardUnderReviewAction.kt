/*
 * A no-argument callback that asks the view model to list the OCT cards, then leaves the current
 * screen for the card management screen.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class YourCardUnderReviewAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.listOctCards()
        // The pop comes before navigate, so the screen being left is not kept under card
        // management.
        navController.popBackStack()
        navController.navigate(NavScreen.ManageOCTCardsScreen.route)
    }
}
