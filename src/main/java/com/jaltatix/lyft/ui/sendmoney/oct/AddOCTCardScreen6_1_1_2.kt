/*
 * Lazy-list item content that renders the card information section, linking its callbacks to the
 * view model and to a card-number widget held in Compose state.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText

class AddOCTCardScreen6_1_1_2(private val state: SendMoneyAddOCTCardViewModelState, private val viewModel: SendMoneyAddOCTCardViewModel, private val vgsEtCardNumber: MutableState<VGSCardNumberEditText>): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The first lambda reads vgsEtCardNumber.value on every call, so text goes to whichever
        // VGSCardNumberEditText the state holds at that moment; field updates and error messages
        // go to the view model through method references.
        AddOCTCardInformationSection(Modifier.padding(horizontal = 16.dp), state, { vgsEtCardNumber.value.setText(it) }, viewModel::updateOCTCardInputField, viewModel::setOCTCardErrorMessage)
    }

}
