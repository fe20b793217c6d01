package com.jaltatix.core.services

/**
 * Pay history calls.
 */
interface PayHistoryApiService {
}
