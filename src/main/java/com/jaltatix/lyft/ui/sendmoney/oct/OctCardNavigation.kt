/*
 * Picks the card screen from the saved state's OCT card list.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController


import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OctCardNavigation(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // navigate to the route with default options and extras
        if (state.octCards.isEmpty()) {
            // With no saved cards, the user goes straight to entering a new card instead of an
            // empty list.
            navController.navigate(NavScreen.NewCardInfoScreen.route)
        } else {
            // One or more cards opens the list for choosing or managing them.
            navController.navigate(NavScreen.ManageOCTCardsScreen.route)
        }
    }
}
