/*
 * Wraps a UserAddress flow as an Address flow. Each collect call collects upstream through a
 * LoadDataMapNotNullCollector, which skips null addresses.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address
import com.jaltatix.core.model.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataMapNotNullFlow(
    private val upstream: Flow<UserAddress>
) : Flow<Address> {

    override suspend fun collect(collector: FlowCollector<Address>) {
        upstream.collect(LoadDataMapNotNullCollector<UserAddress>(collector))
    }

}
