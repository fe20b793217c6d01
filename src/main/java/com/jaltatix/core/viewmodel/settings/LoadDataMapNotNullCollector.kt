/*
 * Flow collector that treats each value as a UserAddress and passes its address downstream. Values
 * whose address is null are dropped.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address
import com.jaltatix.core.model.UserAddress
import kotlinx.coroutines.flow.FlowCollector

class LoadDataMapNotNullCollector<T>(private val downstream: FlowCollector<Address>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as UserAddress).address?.let {
            downstream.emit(it)
        }
    }
}
