/*
 * Dismisses the bottom sheet, with closeBottomSheet on the view model as its only step.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardDismissBottomSheetAction(
    private val viewModel: SendMoneyAddOCTCardViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeBottomSheet()
    }
}
