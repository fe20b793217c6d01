package com.jaltatix.core.viewmodel.login

/**
 * KEY_IN: email and password typed in; PASSCODE: phone number and passcode.
 */
enum class LoginType {
    KEY_IN,
    PASSCODE
}
