package com.jaltatix.core.viewmodel.sendmoney

sealed class InteracRecipientViewModelEvent {
    /**
     * Every field of the form with its check's result, sent on each change.
     */
    data class InteracRecipientFieldError(
        val fields: List<Pair<InteracRecipientFields, InteracRecipientFieldErrors>>
    ) : InteracRecipientViewModelEvent()

    data class OnRecipientAdded(val recipientTing: String) : InteracRecipientViewModelEvent()
    data class OnRecipientEdited(val recipientTing: String) : InteracRecipientViewModelEvent()
    object OnRecipientDeleted : InteracRecipientViewModelEvent()
    data class InteracRecipientError(val throwable: Throwable) : InteracRecipientViewModelEvent()
}
