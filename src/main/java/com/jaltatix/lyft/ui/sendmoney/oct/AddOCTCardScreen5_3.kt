/*
 * Wraps the view model's error setter as a two-argument callback, passing the field and the
 * message on unchanged and in the same order.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

class AddOCTCardScreen5_3(private val viewModel: SendMoneyAddOCTCardViewModel): (OCTCardField, String) -> Unit {
    override fun invoke(p1: OCTCardField, p2: String) {
        viewModel.setOCTCardErrorMessage(p1, p2)
    }

}
