/*
 * State reducer that puts the given help topic into a copy of the state. A null topic clears any
 * topic set earlier.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.contentful.HelpTopic

class SavingsListHelpTopicUpdate(
    private val topic: HelpTopic?
) : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(helpTopic = topic)
    }
}
