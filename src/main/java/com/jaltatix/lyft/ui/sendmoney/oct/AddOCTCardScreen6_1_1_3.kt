/*
 * Lazy-list item content that renders the billing address section with 16 dp of horizontal
 * padding, sending field updates and error messages to the view model.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaltatix.core.viewmodel.sendmoney.AddEditOCTCardBottomSheetState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState

class AddOCTCardScreen6_1_1_3(private val state: SendMoneyAddOCTCardViewModelState, private val viewModel: SendMoneyAddOCTCardViewModel): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The last lambda tells the view model to switch the bottom sheet state to PROVINCE_LIST
        // each time the section calls it, so the province list opens through the view model.
        AddOCTCardBillingAddressSection(Modifier.padding(horizontal = 16.dp), state, viewModel::updateOCTCardInputField, viewModel::setOCTCardErrorMessage, { viewModel.updateOCTCardBottomSheetState(AddEditOCTCardBottomSheetState.PROVINCE_LIST) })
    }

}
