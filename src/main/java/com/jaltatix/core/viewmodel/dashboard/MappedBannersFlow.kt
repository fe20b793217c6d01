package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.BannersResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the banners of every response from [source], skipping responses without banners. */
class MappedBannersFlow(
    private val source: Flow<BannersResponse>,
) : Flow<Banners> {
    /**
     * Each collect re-collects source; responses without banners are filtered out by the wrapping
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Banners>) {
        source.collect(MappedBannersCollector(collector))
    }
}
