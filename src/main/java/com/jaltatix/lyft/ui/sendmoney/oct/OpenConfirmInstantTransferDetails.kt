package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

import androidx.navigation.e_2

import com.jaltatix.lyft.ui.compose.nav.NavScreen

/**
 * Opens a fixed route with no arguments, so every call targets the same destination.
 */
class OpenConfirmInstantTransferDetails(private val navController: j_2) : () -> Unit {
    override fun invoke() {
        // navigate to the route with default options and extras
        e_2.P(navController, NavScreen.ConfirmInstantTransferDetailsScreen.route, null, null, 6, null)
    }
}
