package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import r.b_2

class YourCardIsUnderReviewRoute(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: j_2
) : @Composable (b_2, d_2) -> Unit {
    @Composable
    override fun invoke(composable: b_2, backStackEntry: d_2){
        // The single callback both reloads cards through the view model and hands P the
        // manage-cards route.
        YourCardIsUnderReviewScreen(
            onSubmitClick = YourCardUnderReviewAction(viewModel, navController)
        )
    }
}
