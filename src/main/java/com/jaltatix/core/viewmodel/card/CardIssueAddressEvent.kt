/*
 * Outcomes of the card reissue address flow: a loaded shipping address, a validation result, field
 * failures, errors, a saved address, a reported card and a reissued card. Payload-free Fail is the
 * only singleton.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.viewmodel.settings.AddressFields

sealed class CardIssueAddressEvent {
    data class OnShippingAddressLoaded(
        val userShippingAddressGetResponse: UserShippingAddressGetResponse,
    ) : CardIssueAddressEvent()
    /**
     * Only addressValidationResponseData is nullable, so the entered address reaches observers
     * even when the validation data is null.
     */
    data class OnAddressValidated(
        val addressValidationResponseData: Address?,
        val originalAddress: Address,
    ) : CardIssueAddressEvent()
    /**
     * One entry per AddressFields value that failed, so the screen can flag each field.
     */
    data class AddressFieldsValidationFailed(val failedFieldList: List<AddressFields>) : CardIssueAddressEvent()
    data class CardIssueAddressError(val exception: Throwable) : CardIssueAddressEvent()
    /**
     * Saved and reported events each carry two address lines as plain Strings.
     */
    data class OnShippingAddressSaved(val addressLine1: String, val addressLine2: String) : CardIssueAddressEvent()
    data class OnCardReported(val addressLine1: String, val addressLine2: String) : CardIssueAddressEvent()
    data class OnCardReissued(val isVirtual: Boolean) : CardIssueAddressEvent()
    /**
     * Unlike CardIssueAddressError, Fail carries no exception.
     */
    object Fail : CardIssueAddressEvent()
}
