package com.jaltatix.core.services

/**
 * Savings and high yield savings calls.
 */
interface SavingsApiService {
}
