package com.jaltatix.core.model

import com.jaltatix.api.client.model.Address

/**
 * The user's contact details as the profile screens show them.
 */
data class Profile(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val address: Address? = null
) {
    /** First and last name with one space between, trimmed when either is empty. */
    @get:JvmName("fullName")
    val fullName: String get() = "$firstName $lastName".trim()

    fun getFullName(): String = fullName
}
