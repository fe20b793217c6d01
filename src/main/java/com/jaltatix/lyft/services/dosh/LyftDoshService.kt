package com.jaltatix.lyft.services.dosh

import com.jaltatix.core.services.DoshService
import com.jaltatix.core.services.DoshServiceException

import java.io.Closeable

import ng.a_2

import og.e0_2
import og.g_2
import og.x_2

public abstract class LyftDoshService : DoshService, Closeable {

    /**
     * Public read-only view; emitting stays internal to this module.
     */
    public override val exceptionsFlow: g_2<DoshServiceException> get() = serviceExceptionsFlow

    /**
     * replay = 1 keeps the latest exception for subscribers that start collecting after it was
     * emitted.
     */
    internal val serviceExceptionsFlow: x_2<DoshServiceException> =
        e0_2.a(replay = 1, onBufferOverflow = a_2.DROP_LATEST)
}
