package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse

/**
 * Avibra benefit calls.
 */
interface AvibraApiService {
    fun getAvibraBenefitStatusFlow(): Flow<AvibraBenefitStatusResponse>

}

/** The same flow as [AvibraApiService.getAvibraBenefitStatusFlow], read as a property. */
val AvibraApiService.avibraBenefitStatusFlow: Flow<AvibraBenefitStatusResponse>
    get() = getAvibraBenefitStatusFlow()
