/*
 * Opens the OCT card bottom sheet to show limits, passing the Boolean through unchanged to
 * DisplayLimits.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class ShowOctCardLimitsSheet(private val viewModel: SendMoneyLyftInstantTransferViewModel) : (Boolean) -> Unit {
    override fun invoke(showLimits: Boolean) {
        viewModel.openOCTCardBottomSheetState(LyftInstantTransferEventBottomSheetState.DisplayLimits(showLimits))
    }
}
