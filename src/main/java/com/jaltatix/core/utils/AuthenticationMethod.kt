package com.jaltatix.core.utils

/**
 * How the user signed in; value is what the login request reports.
 */
enum class AuthenticationMethod(val value: String) {
    PASSWORD("password"),
    BIOMETRICS("biometrics")
}
