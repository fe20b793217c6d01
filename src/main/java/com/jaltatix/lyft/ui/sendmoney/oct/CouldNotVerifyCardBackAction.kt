/*
 * Wraps a NavController as a no-argument callback that pops the current entry off the back stack.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController

class CouldNotVerifyCardBackAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
       navController.popBackStack()
    }
}
