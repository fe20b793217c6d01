package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.UserTags

/**
 * What the login screen needs from a successful login to pick the next screen.
 */
data class LoginData(
    val isTemporary: Int,
    val verificationRequired: Boolean,
    val email: String,
    val phone: String,
    val failReason: String,
    val userId: Long,
    val userTags: UserTags,
    val firebase: String
)
