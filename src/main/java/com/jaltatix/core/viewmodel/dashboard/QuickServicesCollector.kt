/*
 * Collects quick service lists, replacing the state's quick service data through setState with
 * each new list.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.contentful.QuickService

internal class QuickServicesCollector(
    val model: DashboardViewModel
) : suspend (List<QuickService>) -> Unit {
    override suspend fun invoke(services: List<QuickService>) =
        model.setState(QuickServicesUpdate(services, model))
}
