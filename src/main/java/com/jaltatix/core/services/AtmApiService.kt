package com.jaltatix.core.services

/**
 * ATM locator calls.
 */
interface AtmApiService {
}
