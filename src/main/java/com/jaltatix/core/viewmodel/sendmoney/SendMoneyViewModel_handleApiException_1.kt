package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.getErrorBody

internal suspend fun SendMoneyViewModel_handleApiException_1(e: ApiException,
                           viewModel: SendMoneyViewModel): Unit {
    // A null or empty body, errors list or data map yields 0.
    val errorBody = e.getErrorBody()
    // The error code is the first value of the first error's data, or 0 if absent
    val errorCode: Int = errorBody?.errors?.firstOrNull()?.data?.values?.firstOrNull()?.toInt() ?: 0
    viewModel.sendEvent(SendMoneyEvent.ShowSendMoneyErrorScreen(errorCode))
}
