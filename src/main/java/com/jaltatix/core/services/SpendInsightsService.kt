package com.jaltatix.core.services

/**
 * Spend insights calls.
 */
interface SpendInsightsService {
}
