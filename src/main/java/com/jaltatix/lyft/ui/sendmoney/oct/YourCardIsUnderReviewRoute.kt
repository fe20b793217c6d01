/*
 * Shows the card-under-review screen. Its only callback, back, calls listOctCards on the view
 * model and then replaces this screen with the card management route.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

@Composable
internal fun YourCardUnderReviewContent(
    viewModel: SendMoneyLyftInstantTransferViewModel,
    navController: NavController
) {
    YourCardIsUnderReviewScreen(
        onGoBack = YourCardUnderReviewAction(viewModel, navController)
    )
}
