package com.jaltatix.core.services

/**
 * Transaction history calls.
 */
interface TransactionApiService {
}
