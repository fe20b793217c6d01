package com.jaltatix.core.otp

/**
 * Pulls the one-time code out of an SMS. Only a message that names [productKeyword] counts; the
 * code is the first match of [otpRegex]. Anything else gives "", which callers treat as a failed
 * read.
 */
class OtpRegex(
    private val productKeyword: String,
    otpRegex: String
) {
    private val regex = otpRegex.toRegex()

    fun cutOtp(message: String): String =
        if (message.contains(productKeyword, ignoreCase = true)) regex.find(message)?.value.orEmpty() else ""
}
