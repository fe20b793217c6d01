package com.jaltatix.core.coroutines

import h7.H_2
import h7.b0_2

/**
 * Interface providing access to different coroutine dispatchers.
 */
interface DispatcherProvider {

    /**
     * Dispatcher for the main thread
     */
    val main: H_2
        get() = b0_2.c()

    /**
     * Dispatcher for I/O operations
     */
    val io: H_2
        get() = b0_2.b()

    /**
     * Dispatcher for default operations
     */
    val default: H_2
        get() = b0_2.a()


    /**
     * Dispatcher for unconfined operations
     */
    val unconfined: H_2
        get() = b0_2.d()

    /**
     * Immediate variant of the main thread dispatcher
     */
    val immediate: H_2
        get() = b0_2.c().F0()
}
