/*
 * Builds the add or edit card screen from the current navigation entry. It reads the card's "ting"
 * from the route arguments and uses it to look up the card through the view model. Each screen
 * callback is passed as a small function object that holds only the controller, launcher or view
 * model it needs.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.jaltatix.core.ext.removeDot
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

@Composable
internal fun AddEditOctCardContent(
    viewModel: SendMoneyLyftInstantTransferViewModel,
    navController: NavController,
    activityForResultLauncher: ActivityResultLauncher<Intent>,
    context: Context,
    backStackEntry: NavBackStackEntry
) {
    // "." is the placeholder of a new card's route, so removeDot turns it back into "".
    val cardTing = (backStackEntry.arguments?.getString("ting", "") ?: "").removeDot()
    // Arguments are positional, so their order must match AddOCTCardScreen's parameters. On the
    // new-card route the lookup receives an empty ting.
    AddOCTCardScreen(
        AddOctCardPop(navController),
        LaunchOtpVerificationAction(activityForResultLauncher, context),
        AddOctCardSubmit(viewModel, navController),
        AddOctCardNotVerified(navController),
        AddOctCardLogout(viewModel),
        cardTing,
        viewModel.getOCTCardByTing(cardTing)
    )
}
