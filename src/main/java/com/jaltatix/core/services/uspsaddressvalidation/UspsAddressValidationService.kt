package com.jaltatix.core.services.uspsaddressvalidation

import com.jaltatix.api.client.model.address.AddressValidateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Checks addresses with USPS. Each flow sends the check when collected and emits the raw XML answer,
 * which [AddressValidationXmlParser] reads.
 */
class UspsAddressValidationService(private val postData: USPSValidationPostData) {

    /** Checks a user's own address (profile, card shipping, payment method). */
    fun validateAddressUsingUspsPostDataServices(addressValidateRequest: AddressValidateRequest): Flow<ResponseBody> =
        flow { emit(postData.post(addressValidateRequest)) }

    /** Checks the address of a bill payee. */
    fun validateAddressUsingUspsPostDataBillingServices(addressValidateRequest: AddressValidateRequest): Flow<ResponseBody> =
        flow { emit(postData.post(addressValidateRequest)) }
}
