/*
 * Builds a flow that repeats block, which may emit values, with a pause of delay milliseconds
 * before or after each run, until the collecting coroutine's context is no longer active.
 */
package com.jaltatix.core.ext

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun <T> timerFlow(
    delay: Long = 500,
    delayFirst: Boolean = false,
    block: suspend FlowCollector<T>.() -> Unit
) = flow {
    while (currentCoroutineContext().isActive) {
        if (delayFirst) {
            delay(delay)
            block()
        } else {
            block()
            delay(delay)
        }
    }
}
