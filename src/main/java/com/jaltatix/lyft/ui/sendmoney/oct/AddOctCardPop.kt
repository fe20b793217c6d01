/*
 * Callback that leaves the add-card screen by popping the back stack.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController

internal class AddOctCardPop(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }

}
