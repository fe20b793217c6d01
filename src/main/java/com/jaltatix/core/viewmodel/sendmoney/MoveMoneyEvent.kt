/*
 * One-off outcomes of the move money flow: a failure with its cause, a loaded help topic for
 * normal or maintenance use, and a signal to hide the goals option.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.contentful.HelpTopic

sealed class MoveMoneyEvent {
    data class MoveMoneyError(val exception: Throwable = Throwable()) : MoveMoneyEvent()
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic, val isForMaintenanceMode: Boolean = false) :
        MoveMoneyEvent()

    object HideGoalsOptionForDeprecation : MoveMoneyEvent()
}
