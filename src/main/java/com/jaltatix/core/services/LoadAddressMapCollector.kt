/*
 * Casts each upstream value to AddressResponse and emits just its data field downstream, so any
 * other value type throws ClassCastException.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadAddressMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    downstream.emit((value as AddressResponse).data)
  }
}
