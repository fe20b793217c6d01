/*
 * Callback that replaces the add-card screen with the screen saying the card could not be
 * verified.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.lyft.ui.compose.nav.NavScreen

internal class AddOctCardNotVerified(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        // Popping first stops the failure screen from stacking on top of the form, so going back
        // from it skips the form.
        navController.popBackStack()
        navController.navigate(route = NavScreen.CouldNotVerifyYourCardScreen.route)
    }

}
