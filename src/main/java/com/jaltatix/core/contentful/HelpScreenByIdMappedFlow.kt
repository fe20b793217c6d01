/*
 * Adapts a flow of nullable Contentful entries into help topics, mapping each entry through the
 * client as it is collected.
 */
package com.jaltatix.core.contentful

import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HelpScreenByIdMappedFlow(
    private val upstream: Flow<CDAEntry?>,
    private val client: ContentfulClient
) : Flow<HelpTopic> {
    override suspend fun collect(collector: FlowCollector<HelpTopic>) {
        // Each collect re-collects upstream, and a null entry throws at the collector's non-null
        // assertion.
        upstream.collect(HelpScreenByIdFlowCollector(collector, client))
    }
}
