/*
 * Callback that opens the add or edit card screen with no card given.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.lyft.ui.compose.nav.NavScreen

internal class EditOctCardAddNew(private val navController: NavController) : Function0<Unit> {
    /**
     * With no arguments, createRoute builds the new-card route, which AddEditOctCardContent reads
     * as an empty ting.
     */
    override fun invoke() = navController.navigate(NavScreen.AddEditOCTCardScreen.createRoute())
}
