/*
 * Adapts an untyped flow by casting each value to Configs and forwarding its maintenance entry,
 * skipping null ones.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.Maintenance
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceCollector<T>(private val collector: FlowCollector<Maintenance>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as Configs).maintenance?.let {
            collector.emit(it)
        }
    }
}
