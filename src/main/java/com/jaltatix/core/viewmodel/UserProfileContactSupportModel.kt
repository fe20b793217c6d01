package com.jaltatix.core.viewmodel

/**
 * The contact details filled into the support request form.
 */
data class UserProfileContactSupportModel(
    val fullName: String,
    val phoneNumber: String,
    val email: String
)
