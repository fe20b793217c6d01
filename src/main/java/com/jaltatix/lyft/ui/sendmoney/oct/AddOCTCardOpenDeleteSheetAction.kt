/*
 * Opens the delete flow by setting the view model's bottom-sheet state to DELETE_OCT_CARD. The
 * delete and close actions in this package later call closeBottomSheet.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.AddEditOCTCardBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardOpenDeleteSheetAction(
    private val viewModel: SendMoneyAddOCTCardViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateOCTCardBottomSheetState(AddEditOCTCardBottomSheetState.DELETE_OCT_CARD)
    }
}
