/*
 * One-off events that tell the cash deposit screen which fetched help topic to open.
 */
package com.jaltatix.core.viewmodel.deposit

import com.jaltatix.core.contentful.HelpTopic

sealed class CashDepositEvent {
    data class OpenHelpTopic(val helpTopic: HelpTopic): CashDepositEvent()
    data class OpenRetailCashDepositHelpTopic(val helpTopic: HelpTopic): CashDepositEvent()
}
