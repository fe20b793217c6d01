/*
 * Envelope for the security questions reply, where status and message are required strings and
 * data may be null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationSecurityQuestionsResponse(
    val status: String,
    val data: RegistrationSecurityQuestionsData?,
    val message: String
) : Parcelable
