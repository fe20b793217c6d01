package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.GenericResponse

/**
 * Session calls: logging out and the second-factor codes of a login.
 */
interface AuthenticationApiService {
    /** Ends the session on the server and clears the stored session. */
    suspend fun logout()

    fun postNotificationsPopupActionFlow(sourceId: String, action: String): Flow<GenericResponse>

    fun updateReviewModuleFlow(action: String): Flow<GenericResponse>
}
