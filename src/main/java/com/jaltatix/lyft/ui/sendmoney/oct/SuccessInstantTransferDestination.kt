package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState

internal class SuccessInstantTransferDestination(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val navController: NavController,
    private val finishActivity: () -> Unit
) :
    @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the arguments bundle or the key is missing, the confirmation number is an empty
        // string, never null.
        val confirmationNumber =
            backStackEntry.arguments?.getString(
                "confirmationNumber",
                ""
            )
                ?: ""
        val fee = backStackEntry.arguments?.getString("fee", "0.0") ?: "0.0"
        // The date shown is the current time when this is composed. With no card selected, the
        // card info is empty.
        SuccessInstantTransferScreen(
            state.octCard?.getDisplayInfo() ?: "",
            TimeUtils.getCurrentDateToMediumDisplay(),
            confirmationNumber,
            state.amount,
            fee.toDouble(),
            CloseSuccessAction(navController, finishActivity)
        )
    }
}
