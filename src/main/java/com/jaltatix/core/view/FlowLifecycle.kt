package com.jaltatix.core.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects while [owner] is at least [minState]: collection stops below it and starts again when the
 * owner comes back. The returned Job ends with the owner.
 */
fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minState) { collect(collector) }
}
