/*
 * Wraps a NavController as a no-argument callback that pops the current back-stack entry.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController

class ConfirmInstantTransferBackAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
