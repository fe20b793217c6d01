/*
 * Reducer that replaces queriedRecipients with the list held in the given reference; element is
 * read when invoke runs, so a value assigned after construction but before invocation is the one
 * stored.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.RecipientsItem
import kotlin.jvm.internal.Ref

internal class InteracRecipientViewModelSearchRecipient(
    val queriedRecipients: Ref.ObjectRef<List<RecipientsItem>>
) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            queriedRecipients = queriedRecipients.element
        )
    }
}
