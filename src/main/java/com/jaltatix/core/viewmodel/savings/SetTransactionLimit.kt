package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData

/**
 * The limit is null when transLimit or its limitCount is null.
 */
private fun SetTransactionLimit(info: HighSavingsUserInfoData) = fun(it: HighYieldTransactionViewState) =
    it.copy(highYieldTransactionLimit = info.transLimit?.limitCount)
