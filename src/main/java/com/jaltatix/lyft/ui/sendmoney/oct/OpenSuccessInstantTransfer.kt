package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

import androidx.navigation.e_2

import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OpenSuccessInstantTransfer(private val navController: j_2) : (String, Double) -> Unit {
    /**
     * The amount goes into the route via Double.toString(), so 25.0 becomes "25.0", not "25.00".
     */
    override fun invoke(confirmationNumber: String, amount: Double) {
        navController.S()
        // navigate to the route with default options and extras
        e_2.P(
            navController,
            NavScreen.SuccessInstantTransferScreen.createRoute(confirmationNumber, amount.toString()),
            null, null, 6, null
        )
    }
}
