package com.jaltatix.core.viewmodel.login

/**
 * Where the login verification code is sent.
 */
enum class SelectionMethod {
    PHONE,
    EMAIL
}
