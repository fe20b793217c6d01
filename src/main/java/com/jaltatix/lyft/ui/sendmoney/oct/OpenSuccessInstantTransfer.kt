/*
 * Opens the success screen with the confirmation number and the amount as text.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavHostController


import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OpenSuccessInstantTransfer(private val navController: NavHostController) : (String, Double) -> Unit {
    override fun invoke(confirmationNumber: String, amount: Double) {
        // The current entry is popped first, so Back from the success screen skips it.
        navController.popBackStack()
        // navigate to the route with default options and extras
        navController.navigate(NavScreen.SuccessInstantTransferScreen.createRoute(confirmationNumber, amount.toString()))
    }
}
