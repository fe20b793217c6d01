/*
 * Wraps a DoshException as the cause of a DoshServiceException.
 */
package com.jaltatix.lyft.services.dosh

import com.jaltatix.core.services.DoshServiceException

import dosh.core.error.DoshException

data class DoshInternalException(val exception: DoshException) :
    DoshServiceException(cause = exception)
