package com.jaltatix.core.viewmodel

import com.jaltatix.core.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * An ApiService that answers only the calls a test names (by method name) and records every call.
 */
class FakeApi(private val answers: Map<String, (Array<out Any?>) -> Any>) {
    val calls = mutableListOf<String>()

    val api = apiProxy { method, args ->
        calls += method.name
        answers[method.name]?.invoke(args) ?: throw AssertionError("unexpected call ${method.name}")
    }
}

/** Requests run at once on the calling thread. */
object InlineDispatchers : DispatcherProvider {
    override val io get() = Dispatchers.Unconfined
}

/** The next [count] events the view model queued. */
fun <E> Flow<E>.next(count: Int): List<E> = runBlocking { withTimeout(2_000) { take(count).toList() } }

/** Every event the view model has queued so far, waiting up to 100 ms for each. */
fun <E> MviBaseViewModel<*, E>.drainEvents(): List<E> = runBlocking {
    buildList { while (true) add(withTimeoutOrNull(100) { events.first() } ?: break) }
}
