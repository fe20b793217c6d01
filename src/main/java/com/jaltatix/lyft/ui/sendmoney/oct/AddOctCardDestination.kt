package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.jaltatix.core.ext.removeDot
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

/**
 * Add-card destination: connects the screen callbacks to the view model, navigation and the OTP
 * launcher.
 */
internal class AddOctCardDestination(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: NavController,
    private val activityForResultLauncher: ActivityResultLauncher<Intent>,
    private val context: Context
) :
    @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing "ting" becomes an empty string, so removeDot and the card lookup never receive
        // null.
        val ting = backStackEntry.arguments?.getString("ting", "") ?: ""
        val cardTing = ting.removeDot()
        // The arguments are positional, so the callbacks must stay in the screen's parameter
        // order: back, OTP, submit, not-verified, logout.
        AddOCTCardScreen(
            AddOctCardPop(navController),
            LaunchOtpVerificationAction(activityForResultLauncher, context),
            AddOctCardSubmit(viewModel, navController),
            AddOctCardNotVerified(navController),
            AddOctCardLogout(viewModel),
            cardTing,
            viewModel.getOCTCardByTing(ting.removeDot())
        )
    }
}
