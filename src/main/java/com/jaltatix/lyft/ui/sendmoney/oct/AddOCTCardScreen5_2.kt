/*
 * Adapts the view model's request to link a new OCT card into a no-argument callback.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

class AddOCTCardScreen5_2(private val viewModel: SendMoneyAddOCTCardViewModel): () -> Unit {
    override fun invoke() {
        viewModel.callLinkNewOctCard()
    }

}
