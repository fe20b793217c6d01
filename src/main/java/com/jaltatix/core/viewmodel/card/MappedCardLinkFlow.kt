/*
 * Flow of strings that, on each collect, collects the source again through
 * MappedCardLinkCollector, so only the non-null ting values of each LinkCardResponseData are
 * emitted.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.LinkCardResponseData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCardLinkFlow(
    private val source: Flow<LinkCardResponseData>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MappedCardLinkCollector(collector))
    }
}
