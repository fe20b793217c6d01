/*
 * Builds a reducer copying the info's limit count into withdrawalCount; null without transLimit.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData

internal fun SetTransactionLimit(info: HighSavingsUserInfoData) = fun(it: HighYieldTransactionViewState) =
    it.copy(withdrawalCount = info.transLimit?.limitCount)
