/*
 * Adapts a flow of nullable Contentful entries into info badges using the client's general badge
 * mapper.
 */
package com.jaltatix.core.contentful

import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InfoBadgeByIdMappedFlow(
    private val upstream: Flow<CDAEntry?>,
    private val client: ContentfulClient
) : Flow<InfoBadge> {
    override suspend fun collect(collector: FlowCollector<InfoBadge>) {
        // Each entry is mapped in the collecting coroutine, one at a time.
        upstream.collect(InfoBadgeByIdFlowCollector(collector, client))
    }
}
