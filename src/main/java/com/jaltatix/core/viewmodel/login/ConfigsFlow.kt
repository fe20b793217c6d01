/*
 * Presents an untyped upstream as Configs by collecting it through ConfigsCollector, so each
 * upstream value yields zero or one Configs.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigsFlow(private val upstream: Flow<Any?>) : Flow<Configs> {
    override suspend fun collect(collector: FlowCollector<Configs>) = upstream.collect(ConfigsCollector(collector))
}
