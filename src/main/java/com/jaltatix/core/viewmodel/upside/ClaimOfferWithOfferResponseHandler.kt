/*
 * Handles a claim response that carries offer data and sends exactly one event to the view model.
 * A SUCCESS status sends a claim success with the selected offer, the category, the returned data
 * and the store's threshold. Any other status sends an error built from the response message.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.ConvenienceStore
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessResponse
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.model.LocalizedMessageException

internal class ClaimOfferWithOfferResponseHandler(
    private val model: UpsideViewModel,
    private val subCategoryEnum: UpsideMerchantCategory,
    private val convenienceStore: ConvenienceStore?,
) {
    suspend operator fun invoke(response: UpsideClaimSuccessResponse) {
        if (response.status == RequestStatus.SUCCESS) {
            model.sendEvent(
                UpsideEvent.ClaimSuccess(
                    model.state.value.selectedOfferId,
                    subCategoryEnum,
                    response.data,
                    convenienceStore?.minThreshold ?: 0,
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
