/*
 * Field checks come in three shapes: one field with an optional error, one field with a required
 * error, and a map of failing fields; the other events report loading, saving, updating and
 * deleting a recipient, and entering edit mode.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.utils.ACHRecipientField

/**
 * One-off outcomes the add or edit recipient view model sends through sendEvent.
 */
sealed class SendMoneyRecipientAddEvent {
    data class SendMoneyRecipientAddError(val exception: Throwable = Throwable()) : SendMoneyRecipientAddEvent()

    /**
     * A null exception means the field passed its check.
     */
    data class OnFieldValidationError(val field: ACHRecipientField, val exception: Exception?) :
        SendMoneyRecipientAddEvent()

    /**
     * Unlike OnFieldValidationError, exception here is not nullable.
     */
    data class FieldException(val field: ACHRecipientField, val exception: Exception) : SendMoneyRecipientAddEvent()
    /**
     * errorFields is keyed by field, so each field holds at most one exception.
     */
    data class OnFieldsValidationResult(val errorFields: Map<ACHRecipientField, Exception>) :
        SendMoneyRecipientAddEvent()

    data class OnRecipientLoaded(val recipient: ACHRecipient) : SendMoneyRecipientAddEvent()
    data class OnRecipientSaved(val recipient: ACHRecipient) : SendMoneyRecipientAddEvent()
    object OnRecipientUpdated : SendMoneyRecipientAddEvent()
    object OnRecipientDeleted : SendMoneyRecipientAddEvent()
    object OnEditModeEnabled : SendMoneyRecipientAddEvent()
}
