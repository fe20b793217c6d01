/*
 * Callback that shows a card bottom sheet by raising the displayed flag and then handing the view
 * model the sheet state.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class EditOctCardOpenSheet(private val viewModel: SendMoneyLyftInstantTransferViewModel) :
    Function1<LyftInstantTransferEventBottomSheetState?, Unit> {

    override fun invoke(it: LyftInstantTransferEventBottomSheetState?) {
        // The flag is set before the state is handed over. A null state is passed on as it is.
        viewModel.updateIsBottomSheetDisplayed(true)
        viewModel.openOCTCardBottomSheetState(it)
    }
}
