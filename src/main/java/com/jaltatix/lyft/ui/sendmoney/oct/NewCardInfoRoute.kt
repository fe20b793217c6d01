package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import r.b_2

class NewCardInfoRoute(
    private val navController: j_2
) : @Composable (b_2, d_2) -> Unit {
    @Composable
    override fun invoke(composable: b_2, backStackEntry: d_2){
        // Needs no view model, because both callbacks act only on navController.
        NewCardInfoScreen(
            onBackClick = NewCardInfoBackAction(navController),
            onSubmitClick = NewCardInfoSubmitAction(navController)
        )

    }
}
