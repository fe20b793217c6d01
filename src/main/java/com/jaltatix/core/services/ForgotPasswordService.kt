package com.jaltatix.core.services

/**
 * Forgot password calls.
 */
interface ForgotPasswordService {
}
