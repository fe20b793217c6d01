package com.jaltatix.core.viewmodel.intercept

import com.jaltatix.core.contentful.HelpTopic

/**
 * The help topic to open, with the action type that asked for it.
 */
data class InterceptDialogViewHelpTopicLoaded(
    val helpTopic: HelpTopic,
    val actionType: String
) : InterceptDialogViewEvent()
