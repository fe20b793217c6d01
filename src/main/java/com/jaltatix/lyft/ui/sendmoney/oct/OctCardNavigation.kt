package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

import androidx.navigation.e_2

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OctCardNavigation(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val navController: j_2
) : () -> Unit {
    override fun invoke() {
        // navigate to the route with default options and extras
        if (state.octCards.isEmpty()) {
            e_2.P(navController, NavScreen.NewCardInfoScreen.route, null, null, 6, null)
        } else {
            e_2.P(navController, NavScreen.ManageOCTCardsScreen.route, null, null, 6, null)
        }
    }
}
