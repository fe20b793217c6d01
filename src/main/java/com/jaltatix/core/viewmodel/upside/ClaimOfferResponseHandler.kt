/*
 * Turns a claim request's generic response into exactly one event on the view model. A SUCCESS
 * status sends a claim success carrying the selected offer and this handler's merchant category.
 * Any other status sends an error that wraps the response message.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.model.LocalizedMessageException

internal class ClaimOfferResponseHandler(
    private val model: UpsideViewModel,
    private val subCategoryEnum: UpsideMerchantCategory,
) {
    suspend operator fun invoke(response: GenericResponse) {
        if (response.status == RequestStatus.SUCCESS) {
            // The offer id is read from the current state when the response arrives.
            model.sendEvent(
                UpsideEvent.ClaimSuccess(
                    model.state.value.selectedOfferId,
                    subCategoryEnum,
                ),
            )
        } else {
            model.sendEvent(
                UpsideEvent.Error(
                    LocalizedMessageException(response.message),
                ),
            )
        }
    }
}
