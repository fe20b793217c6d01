/*
 * Forwards the text of each emitted value, which must be a ClipData.Item, to the wrapped
 * collector.
 */
package com.jaltatix.core.viewmodel.forgot

import android.content.ClipData
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapCollector2<T>(private val collector: FlowCollector<CharSequence>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ClipData.Item).text)
    }
}
