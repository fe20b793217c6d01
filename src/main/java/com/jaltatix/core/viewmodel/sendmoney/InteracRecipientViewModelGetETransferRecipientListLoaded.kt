/*
 * Reducer that copies the response's recipient list into both recipients and queriedRecipients, so
 * the search results start as the full list; a null data or a null list yields an empty list in
 * both fields, and isLoading is not touched.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferRecipientListResponse
import kotlin.collections.emptyList

internal class InteracRecipientViewModelGetETransferRecipientListLoaded(
    val response: ETransferRecipientListResponse
) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            recipients = response.data?.recipients ?: emptyList(),
            queriedRecipients = response.data?.recipients ?: emptyList(),
        )
    }
}
