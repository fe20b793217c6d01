/*
 * Closes the bottom sheet when invoked, with closeBottomSheet on the view model as its only step.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardCloseBottomSheetAction(private val viewModel: SendMoneyAddOCTCardViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeBottomSheet()
    }
}
