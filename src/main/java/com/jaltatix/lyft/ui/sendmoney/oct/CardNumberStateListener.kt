package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import i6.d_2
import k6.h_2

private class CardNumberStateListener(
    private val viewModel: SendMoneyAddOCTCardViewModel,
) : h_2 {
    // Reports a card number error whenever the card number field's state is not valid.
    override fun onStateChange(state: d_2) {
        // Other fields' states fall through with no effect, so their errors never reach this flag.
        when (state.b()) {
            p6.d_2.CARD_NUMBER -> viewModel.updateIsVGSCardNumberError(!state.c())
            else -> {}
        }
    }
}
