/*
 * Reports a flow failure by sending its throwable as a CardManagementError event instead of
 * changing state.
 */
package com.jaltatix.core.viewmodel.card

import kotlinx.coroutines.flow.FlowCollector

class ReportCardAsStolenFailure(private val model: CardManagementViewModel) {

    suspend operator fun invoke(it: FlowCollector<*>, e: Throwable) {
        model.sendEvent(CardManagementEvent.CardManagementError(e))
    }
}
