/*
 * Handles a chosen province by converting it with UnitedStatesCodeHelper.setStateListValue and
 * storing the result as the STATE field. The stored value is the helper's result, not the raw
 * province string. It then sets an empty STATE error and closes the sheet.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.utils.OCTCardField
import com.jaltatix.core.utils.UnitedStatesCodeHelper
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

internal class AddOCTCardProvinceSelectedAction(
    private val viewModel: SendMoneyAddOCTCardViewModel
) : Function1<String, Unit> {
    override fun invoke(province: String) {
        viewModel.updateOCTCardInputField(
            OCTCardField.STATE,
            UnitedStatesCodeHelper.setStateListValue(province)
        )
        viewModel.setOCTCardErrorMessage(OCTCardField.STATE, "")
        viewModel.closeBottomSheet()
    }
}
