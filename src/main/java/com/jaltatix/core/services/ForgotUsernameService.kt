package com.jaltatix.core.services

/**
 * Forgot username calls.
 */
interface ForgotUsernameService {
}
