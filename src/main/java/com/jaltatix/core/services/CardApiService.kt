package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.api.client.model.MobileCardResponse

/**
 * Card calls: the primary card, its status and the dashboard cards.
 */
interface CardApiService {
    /** Loads the user's cards and emits the one taken as primary, also stored in the session. */
    fun loadPrimaryCard(userId: Long, additionalCardDetails: Boolean = false): Flow<PrimaryCard>

    fun getDashBoardCardsFlow(): Flow<MobileCardResponse>
}
