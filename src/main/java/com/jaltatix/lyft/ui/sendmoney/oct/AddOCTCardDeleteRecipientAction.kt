/*
 * Deletes the recipient through the view model, then closes the bottom sheet, strictly in that
 * order, each time it is invoked.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardDeleteRecipientAction(
    private val viewModel: SendMoneyAddOCTCardViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteRecipient()
        viewModel.closeBottomSheet()
    }
}
