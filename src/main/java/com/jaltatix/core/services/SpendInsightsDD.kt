package com.jaltatix.core.services

/**
 * Spend insights calls of the direct deposit flavour.
 */
interface SpendInsightsDD {
}
