/*
 * Callback for closing the transfer success screen. It pops that screen and then finishes the
 * hosting activity.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController

internal class CloseSuccessAction(private val navController: NavController, private val finishActivity: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
        finishActivity()
    }
}
