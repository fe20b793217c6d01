/*
 * Maps each route of the instant transfer flow to its composable content, giving each screen only
 * the dependencies it uses from the shared view model, state, nav controller and callbacks. The
 * builder is itself a function of NavGraphBuilder, so sendInstantTransfer builds it and applies it
 * to its receiver in one step. Two routes declare typed arguments, and their content receives the
 * back stack entry to read them.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState
import com.jaltatix.lyft.ui.compose.nav.NavScreen

// Registers the instant transfer screens on the nav host.
internal class SendMoneyOctNavHostBuilder(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val onGoBack: () -> Unit,
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: NavController,
    private val activityForResultLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val onContactLyftSupport: () -> Unit,
    private val finishActivity: () -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * Adds eight destinations on each call; the builder keeps no state of its own beyond what it
     * was constructed with.
     */
    override fun invoke(navHostBuilder: NavGraphBuilder) {
        // onGoBack reaches only this entry screen; the other screens move back or forward through
        // navController.
        navHostBuilder.composable(NavScreen.SendInstantTransferScreen.route) {
            SendInstantTransferContent(state, onGoBack, viewModel, navController)
        }

        // Declares the "ting" argument through TingNavArgument and passes backStackEntry on so
        // AddEditOctCardContent can read it along with the launcher and context.
        navHostBuilder.composable(
            NavScreen.AddEditOCTCardScreen.route,
            arguments = listOf(
                navArgument(
                    "ting",
                    TingNavArgument
                )
            )
        ) { backStackEntry ->
            AddEditOctCardContent(
                viewModel,
                navController,
                activityForResultLauncher,
                context,
                backStackEntry
            )
        }

        navHostBuilder.composable(NavScreen.ManageOCTCardsScreen.route) {
            ManageOctCardsContent(state, viewModel, navController)
        }

        // This screen is given only navController, so it cannot touch the view model or state.
        navHostBuilder.composable(NavScreen.NewCardInfoScreen.route) {
            NewCardInfoContent(navController)
        }

        navHostBuilder.composable(NavScreen.YourCardIsUnderReviewScreen.route) {
            YourCardUnderReviewContent(viewModel, navController)
        }

        // onContactLyftSupport is handed to this screen alone.
        navHostBuilder.composable(NavScreen.CouldNotVerifyYourCardScreen.route) {
            CouldNotVerifyCardContent(onContactLyftSupport, navController)
        }


        navHostBuilder.composable(NavScreen.ConfirmInstantTransferDetailsScreen.route) {
            ConfirmInstantTransferContent(state, navController, viewModel)
        }

        // Declares confirmationNumber and fee arguments for the success screen, which alone
        // receives finishActivity to end the flow.
        navHostBuilder.composable(
            NavScreen.SuccessInstantTransferScreen.route,
            arguments = listOf(
                navArgument(
                    "confirmationNumber",
                    ConfirmationNumberNavArgument
                ),
                navArgument(
                    "fee",
                    FeeNavArgument
                )
            )
        ) { backStackEntry ->
            SuccessInstantTransferContent(state, navController, finishActivity, backStackEntry)
        }
    }
}

/**
 * Adds the instant transfer screens to the nav graph being built.
 */
internal fun NavGraphBuilder.sendInstantTransfer(
    onGoBack: () -> Unit,
    viewModel: SendMoneyLyftInstantTransferViewModel,
    state: SendMoneyLyftInstantTransferViewModelState,
    navController: NavController,
    activityForResultLauncher: ActivityResultLauncher<Intent>,
    context: Context,
    onContactLyftSupport: () -> Unit,
    finishActivity: () -> Unit,
) = SendMoneyOctNavHostBuilder(
    state,
    onGoBack,
    viewModel,
    navController,
    activityForResultLauncher,
    context,
    onContactLyftSupport,
    finishActivity
)(this)
