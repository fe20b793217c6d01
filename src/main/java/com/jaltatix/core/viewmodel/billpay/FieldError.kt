package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

/**
 * Whether the error of one payee field is to be shown.
 */
data class FieldError(
    val field: BillPaymentRecipientField,
    val isError: Boolean
)
