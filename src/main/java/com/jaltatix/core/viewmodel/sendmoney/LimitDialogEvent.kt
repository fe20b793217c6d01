/*
 * Signals of the transfer limit dialog: failure, fetched limits, help topic and login redirect.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.contentful.HelpTopic

sealed class LimitDialogEvent {
    /**
     * Defaults to a bare Throwable, so Error can be sent without a cause.
     */
    data class Error(val exception: Throwable = Throwable()) : LimitDialogEvent()
    data class OnLimitDetailsFetched(val limit: LimitDetails) : LimitDialogEvent()
    data class OnHelpTopicFetched(val helpTopic: HelpTopic) : LimitDialogEvent()
    object GoToLogin : LimitDialogEvent()
}
