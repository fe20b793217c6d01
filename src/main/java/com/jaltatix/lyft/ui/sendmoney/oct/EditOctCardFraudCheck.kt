/*
 * Callback that passes a card's ting to the view model's fraud check.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class EditOctCardFraudCheck(private val viewModel: SendMoneyLyftInstantTransferViewModel) :
    Function1<String, Unit> {
    override fun invoke(cardTing: String) {
        viewModel.performOCTFraudCheck(cardTing)
    }

}
