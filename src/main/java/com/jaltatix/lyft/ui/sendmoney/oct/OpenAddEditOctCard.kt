package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavHostController


import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OpenAddEditOctCard(private val navController: NavHostController) : (String) -> Unit {
    /**
     * The card string goes to the route builder as given; an empty value is not rejected here.
     */
    override fun invoke(cardTing: String) {
        // navigate to the route with default options and extras
        navController.navigate(NavScreen.AddEditOCTCardScreen.createRoute(cardTing))
    }
}
