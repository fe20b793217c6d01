package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.navigation.e_2
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class YourCardUnderReviewAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: j_2
) : Function0<Unit> {
    override fun invoke() {
        // The card list is requested before S() and before the manage-cards route is passed to P.
        viewModel.listOctCards()
        navController.S()
        e_2.P(navController, NavScreen.ManageOCTCardsScreen.route)
    }
}
