/*
 * Asks the view model to open the OCT card bottom sheet in its not-available state.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class ShowInstantTransferNotAvailable(private val viewModel: SendMoneyLyftInstantTransferViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openOCTCardBottomSheetState(LyftInstantTransferEventBottomSheetState.InstantTransferNotAvailable)
    }
}
