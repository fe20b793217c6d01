/*
 * On a flow error, applies ReportCardAsStolenErrorState through the view model's setState.
 */
package com.jaltatix.core.viewmodel.card

import kotlinx.coroutines.flow.FlowCollector

class ReportCardAsStolenError(private val model: CardManagementViewModel) {

    suspend operator fun invoke(it: FlowCollector<*>, e: Throwable) {
        model.setState(ReportCardAsStolenErrorState)
    }
}
