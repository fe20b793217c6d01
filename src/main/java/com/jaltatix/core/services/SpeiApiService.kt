package com.jaltatix.core.services

/**
 * SPEI transfer calls.
 */
interface SpeiApiService {
}
