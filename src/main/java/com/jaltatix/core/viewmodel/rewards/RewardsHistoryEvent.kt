/*
 * Signals of the rewards history screen: logout, cached load, failures, balance, filter changes
 * and help topic.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.model.TransactionFilter

sealed class RewardsHistoryEvent {
    object Logout : RewardsHistoryEvent()
    object RewardHistoryLoadCachedTransactions : RewardsHistoryEvent()
    /**
     * History and summary failures are separate subclasses, so each can be shown on its own.
     */
    data class RewardsHistoryError(val exception: Throwable) : RewardsHistoryEvent()
    data class RewardsSummaryError(val exception: Throwable) : RewardsHistoryEvent()
    data class CashBackBalance(val balance: Double) : RewardsHistoryEvent()
    /**
     * A null text is allowed and passed on.
     */
    data class RewardHistoryFilterTextChange(val text: String?) : RewardsHistoryEvent()
    data class RewardHistoryShowFilter(val filter: TransactionFilter) : RewardsHistoryEvent()
    data class RewardHistoryLoadedHelpTopic(val helpTopic: HelpTopic) : RewardsHistoryEvent()
}
