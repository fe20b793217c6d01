package com.jaltatix.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Interface providing access to different coroutine dispatchers.
 */
interface DispatcherProvider {

    /**
     * Dispatcher for the main thread
     */
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    /**
     * Dispatcher for I/O operations
     */
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Dispatcher for default operations
     */
    val default: CoroutineDispatcher
        get() = Dispatchers.Default


    /**
     * Dispatcher for unconfined operations
     */
    val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined

    /**
     * Immediate variant of the main thread dispatcher
     */
    val immediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate
}
