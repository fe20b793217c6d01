/*
 * One-off event that delivers a loaded help topic to the info dialog.
 */
package com.jaltatix.core.viewmodel.widgets

import com.jaltatix.core.contentful.HelpTopic

sealed class InfoDialogViewEvent {
    data class HelpTopicLoaded(val helpTopic: HelpTopic) : InfoDialogViewEvent()
}
