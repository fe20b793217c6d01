package com.jaltatix.core.services

/**
 * Backup balance (cash advance) calls.
 */
interface BackupBalanceApiService {
}
