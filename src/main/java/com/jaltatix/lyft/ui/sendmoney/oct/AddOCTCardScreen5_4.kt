/*
 * Turns the view model's handler for OCT card API failures into a callback that hands each
 * ApiException straight to it.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel

class AddOCTCardScreen5_4(private val viewModel: SendMoneyAddOCTCardViewModel): (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        viewModel.handleLyftOctCardApiException(p1)
    }

}
