/*
 * Sealed root type for bill payee selection events, with no subtypes declared.
 */
package com.jaltatix.core.viewmodel.billpay

sealed class BillPayeeSelectEvent
