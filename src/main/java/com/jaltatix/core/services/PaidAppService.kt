package com.jaltatix.core.services

/**
 * Paid app (partner platform) calls.
 */
interface PaidAppService {
}
