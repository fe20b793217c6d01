package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

import androidx.navigation.e_2

import com.jaltatix.lyft.ui.compose.nav.NavScreen

class OpenAddEditOctCard(private val navController: j_2) : (String) -> Unit {
    /**
     * The card string goes to the route builder as given; an empty value is not rejected here.
     */
    override fun invoke(cardTing: String) {
        // navigate to the route with default options and extras
        e_2.P(navController, NavScreen.AddEditOCTCardScreen.createRoute(cardTing), null, null, 6, null)
    }
}
