/*
 * One-time pay history outcomes; the error case wraps a new message-less Throwable when created
 * without a cause.
 */
package com.jaltatix.core.viewmodel.payhistory

import com.jaltatix.api.client.model.UserPlatform

sealed class PayHistoryEvent {
    data class OnlyOneEmployer(
        val userPlatform: UserPlatform,
        val paidAppUserId: Long,
    ) : PayHistoryEvent()

    data class PayHistoryError(val exception: Throwable = Throwable()) : PayHistoryEvent()
}
