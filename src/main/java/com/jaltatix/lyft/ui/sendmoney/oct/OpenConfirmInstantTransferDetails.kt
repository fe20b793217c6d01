package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavHostController


import com.jaltatix.lyft.ui.compose.nav.NavScreen

/**
 * Opens a fixed route with no arguments, so every call targets the same destination.
 */
class OpenConfirmInstantTransferDetails(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // navigate to the route with default options and extras
        navController.navigate(NavScreen.ConfirmInstantTransferDetailsScreen.route)
    }
}
