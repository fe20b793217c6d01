/*
 * Casts each incoming value to AddressResponseData and emits a newly built UserAddress holding its
 * addresses, so every emission is a separate UserAddress object, and a value of another type
 * throws ClassCastException.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.AddressResponseData
import com.jaltatix.core.model.UserAddress
import kotlinx.coroutines.flow.FlowCollector

class LoadAddressUserAddressCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    downstream.emit(UserAddress((value as AddressResponseData).addresses))
  }
}
