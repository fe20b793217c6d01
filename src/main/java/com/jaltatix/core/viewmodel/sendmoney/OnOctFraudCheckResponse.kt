package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OctFraudDetectedCheckResponse

private const val MOBILE_CHANNEL = "MOBILE_CHANNEL"

/**
 * The mobile channel lets the instant transfer go on to the card status check; any other channel
 * means instant transfer is not available to this user.
 */
internal fun onOctFraudCheckResponse(
    viewModel: SendMoneyToYourselfViewModel,
    response: OctFraudDetectedCheckResponse,
) {
    if (response.channel == MOBILE_CHANNEL) {
        viewModel.sendEvent(SendMoneyToYourselfEvent.PerformCardStatusCheckForInstantTransfer)
    } else {
        viewModel.sendEvent(SendMoneyToYourselfEvent.ShowInstantTransferNotAvailableBottomSheet)
    }
}
