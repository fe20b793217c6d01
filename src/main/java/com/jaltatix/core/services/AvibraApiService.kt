package com.jaltatix.core.services

/**
 * Avibra benefit calls.
 */
interface AvibraApiService {
}
