package com.jaltatix.core.services

/**
 * Auto payout calls.
 */
interface AutoPayoutApiService {
}
