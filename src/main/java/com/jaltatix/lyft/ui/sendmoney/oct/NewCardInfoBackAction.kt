/*
 * A no-argument callback that pops the current entry off the navigation back stack.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController

class NewCardInfoBackAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
