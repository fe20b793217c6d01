package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee

/**
 * A searched payee with the text its row shows.
 */
data class BillPayeeSearchResult(
    val payee: BillPayee,
    val display: String
)
