package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.navigation.e_2
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class NewCardInfoSubmitAction(
    private val navController: j_2
) : Function0<Unit> {
    override fun invoke() {
        // S() runs on navController first, and then P receives the add/edit card route from
        // createRoute().
        navController.S()
        e_2.P(navController, NavScreen.AddEditOCTCardScreen.createRoute())
    }
}
