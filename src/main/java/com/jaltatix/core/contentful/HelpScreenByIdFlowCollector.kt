package com.jaltatix.core.contentful

import com.contentful.java.cda.CDAEntry
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream [CDAEntry] to a [HelpTopic] and passes it on to [collector]. */
class HelpScreenByIdFlowCollector<T>(
    private val collector: FlowCollector<HelpTopic>,
    private val client: ContentfulClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CDAEntry throws ClassCastException; a null entry throws
        // NullPointerException below.
        val entry = value as CDAEntry?
        collector.emit(client.mapHelpTopic(entry!!))
    }
}
