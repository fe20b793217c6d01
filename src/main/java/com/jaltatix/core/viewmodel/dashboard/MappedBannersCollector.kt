/*
 * Unwraps each BannersResponse and forwards its data's banners to the wrapped collector. Responses
 * whose banners are null emit nothing.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

class MappedBannersCollector(
    private val collector: FlowCollector<Banners>,
) : FlowCollector<BannersResponse> {
    override suspend fun emit(value: BannersResponse) {
        value.data.banners?.let { collector.emit(it) }
    }
}
