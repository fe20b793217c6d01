/*
 * Declares one call switching auto payouts on or off, returning a GenericResponse flow.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.GenericResponse

/**
 * Auto payout calls.
 */
interface AutoPayoutApiService {
    fun changeAutoPayouts(enabled: Boolean): Flow<GenericResponse>
}
