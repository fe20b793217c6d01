package com.jaltatix.core.viewmodel.billpay

/**
 * Any failure while loading the payees.
 */
data class BillPayeeSelectError(val exception: Throwable = Throwable()) : BillPayeeSelectEvent()
