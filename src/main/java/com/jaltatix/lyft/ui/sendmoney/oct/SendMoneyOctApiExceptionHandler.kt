/*
 * Sends each ApiException to the view model's handler, so the screen needs no error handling of
 * its own.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class SendMoneyOctApiExceptionHandler(
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) { viewModel.handleApiException(exception) }
}
