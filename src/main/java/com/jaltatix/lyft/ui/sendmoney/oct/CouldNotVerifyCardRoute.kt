package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import r.b_2

class CouldNotVerifyCardRoute(
    private val onContactLyftSupport: () -> Unit,
    private val navController: j_2
) : @Composable (b_2, d_2) -> Unit {
    @Composable
    override fun invoke(composable: b_2, backStackEntry: d_2){
        // onContactLyftSupport is passed through unchanged. Only the back callback is built here
        // from navController.
        CouldNotVerifyYourCardScreen(
            onBackClick = CouldNotVerifyCardBackAction(navController),
            onContactLyftSupport = onContactLyftSupport
        )
    }
}
