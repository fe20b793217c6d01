package com.jaltatix.core.services

/**
 * Send money calls.
 */
interface SendMoneyApiService {
}
