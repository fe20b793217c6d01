/*
 * On flow success, applies ReportCardAsStolenSuccessState through the view model's setState.
 */
package com.jaltatix.core.viewmodel.card

import kotlinx.coroutines.flow.FlowCollector

class ReportCardAsStolenSuccess(private val model: CardManagementViewModel) {

    suspend operator fun invoke(it: FlowCollector<*>) {
        model.setState(ReportCardAsStolenSuccessState)
    }
}
