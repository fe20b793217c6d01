package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.ChatBotUrlResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.SupportResponse

/**
 * Help and support calls: the chat bot, the support number, support tickets and feedback.
 */
interface HelpMeApiService {
    fun getChatBotUrl(): Flow<ChatBotUrlResponse>

    fun getSupportNumberForUserFlow(isLoggedIn: Boolean): Flow<SupportResponse>

    fun createSupportTicketFlow(email: String, subject: String, message: String, attachment: String?): Flow<GenericResponse>

    fun submitFeedbackFormFlow(topicName: String, message: String, reviewAction: String): Flow<GenericResponse>
}
