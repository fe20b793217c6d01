/*
 * A no-argument callback that replaces the current screen with the add card route built with no
 * arguments.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.lyft.ui.compose.nav.NavScreen

class NewCardInfoSubmitAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        // Popping first keeps the screen being left out of the back stack, so back from add card
        // skips it.
        navController.popBackStack()
        navController.navigate(NavScreen.AddEditOCTCardScreen.createRoute())
    }
}
