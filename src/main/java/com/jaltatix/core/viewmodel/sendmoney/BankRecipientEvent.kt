/*
 * Closed set of bank-recipient outcomes: a thrown failure, a recipient added, edited or deleted,
 * or field validation errors.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class BankRecipientEvent {
    data class BankRecipientError(val exception: Throwable) : BankRecipientEvent()
    data class OnRecipientAdded(val recipientTing: String) : BankRecipientEvent()
    data class OnRecipientEdited(val recipientTing: String) : BankRecipientEvent()
    object OnRecipientDeleted : BankRecipientEvent()
    /**
     * Each pair links one field to its error, so one event can report several failing fields.
     */
    data class BankRecipientFieldError(val errorList: List<Pair<BankRecipientFields,BankRecipientFieldErrors>>): BankRecipientEvent()
}
