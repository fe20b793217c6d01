package com.jaltatix.core.contentful

import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream [CDAEntry] to an HYSA [InfoBadge] and passes it on to [collector]. */
class HysaBadgeInfoByIdFlowCollector<T>(
    private val collector: FlowCollector<InfoBadge>,
    private val client: ContentfulClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CDAEntry throws ClassCastException; a null entry throws
        // NullPointerException below.
        val entry = value as CDAEntry?
        collector.emit(client.mapHysaBadgeInfo(entry!!))
    }
}
