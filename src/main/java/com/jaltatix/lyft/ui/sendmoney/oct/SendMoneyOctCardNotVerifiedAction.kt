/*
 * Acts as a callable that first closes the instant transfer bottom sheet through the view model,
 * then launches card OTP verification for the card held in the CardNotVerified sheet state,
 * through the supplied result launcher with false as the last argument.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class SendMoneyOctCardNotVerifiedAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val activityForResultLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val bottomSheetState: LyftInstantTransferEventBottomSheetState) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }

    // Closes the sheet and starts OTP verification for the unverified card.
    fun closeSheet() {
        viewModel.closeBottomSheet()
        // The cast below requires bottomSheetState to be CardNotVerified; any other state throws
        // ClassCastException after the sheet has already been closed, so nothing is launched.
        activityForResultLauncher.launch(
            com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity.getIntent(
                context,
                (bottomSheetState as LyftInstantTransferEventBottomSheetState.CardNotVerified).cardTing,
                false
            )
        )
    }
}
