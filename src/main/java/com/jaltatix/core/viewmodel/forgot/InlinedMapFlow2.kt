/*
 * Turns a flow of ClipData.Item into a flow of their text by collecting upstream through
 * InlinedMapCollector2.
 */
package com.jaltatix.core.viewmodel.forgot

import android.content.ClipData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapFlow2(private val upstream: Flow<ClipData.Item>) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect(InlinedMapCollector2<ClipData.Item>(collector))
    }
}
