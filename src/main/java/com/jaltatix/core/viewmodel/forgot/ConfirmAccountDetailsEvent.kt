package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.custom.ConfirmDetailsField

sealed class ConfirmAccountDetailsEvent {
    object OnCardDetailsVerified : ConfirmAccountDetailsEvent()
    object Logout : ConfirmAccountDetailsEvent()
    data class Error(val throwable: Throwable) : ConfirmAccountDetailsEvent()

    /**
     * A null exception clears the error shown on the field.
     */
    data class OnFieldInputError(val field: ConfirmDetailsField, val exception: Throwable?) :
        ConfirmAccountDetailsEvent()
}
