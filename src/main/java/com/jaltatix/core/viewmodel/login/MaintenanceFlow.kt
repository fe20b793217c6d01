/*
 * Presents an untyped upstream as Maintenance by collecting it through MaintenanceCollector, so
 * each value yields zero or one item.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.Maintenance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceFlow(private val upstream: Flow<Any?>) : Flow<Maintenance> {
    override suspend fun collect(collector: FlowCollector<Maintenance>) = upstream.collect(MaintenanceCollector(collector))
}
