package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.OCTCardRequest
import com.jaltatix.api.client.model.PaymentType
import com.jaltatix.core.utils.OCTCardField
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * State holder for [SendMoneyAddOCTCardViewModel].
 *
 * Tracks:
 *  - Card data: [octCard], [octCardRequest]
 *  - Card input fields: [octCardNumber], [octExpiryDate]
 *  - Error tracking: [errorFields] set, [octCardErrorsMap], [isVGSCardNumberError]
 *  - UI state: [showLoading], [isButtonEnabled], [isEditMode], [shouldLogoutUser]
 *  - Bottom sheet: [bottomSheetState]
 */
data class SendMoneyAddOCTCardViewModelState(
    val showLoading: Boolean = false,
    val octCard: OCTCard = OCTCard(),
    val octCardRequest: OCTCardRequest = OCTCardRequest(paymentType = PaymentType.OCT.code),
    val octCardNumber: String = "",
    val octExpiryDate: String = "",
    val errorFields: MutableSet<OCTCardField> = mutableSetOf(),
    val isButtonEnabled: Boolean = false,
    val isEditMode: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val bottomSheetState: AddEditOCTCardBottomSheetState? = null,
    val octCardErrorsMap: MutableMap<OCTCardField, String> = mutableMapOf(),
    val isVGSCardNumberError: Boolean = false,
    val lyftCardBin: String = ""
) : MviBaseViewState
