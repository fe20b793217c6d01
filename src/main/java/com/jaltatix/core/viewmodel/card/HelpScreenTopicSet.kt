package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.HelpTopic

/**
 * Stores the fetched topic as the maintenance topic in maintenance mode, otherwise as the
 * help topic; all other fields are kept.
 */
internal class HelpScreenTopicSet(
    private val isForMaintenanceMode: Boolean,
    private val topic: HelpTopic,
) : (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    /**
     * Only one topic field is written; the other keeps any value from an earlier fetch.
     */
    override fun invoke(s: CardActivationManualInputViewModelState) =
        if (isForMaintenanceMode) s.copy(maintenanceTopic = topic)
        else s.copy(helpTopic = topic)
}
