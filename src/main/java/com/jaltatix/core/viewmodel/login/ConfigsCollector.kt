/*
 * Adapts an untyped flow, forwarding each value's nested configs and skipping values without them.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.AndroidConfigData
import com.jaltatix.api.client.model.Configs
import kotlinx.coroutines.flow.FlowCollector

class ConfigsCollector<T>(private val collector: FlowCollector<Configs>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as AndroidConfigData).fields?.configs?.let {
            collector.emit(it)
        }
    }
}
