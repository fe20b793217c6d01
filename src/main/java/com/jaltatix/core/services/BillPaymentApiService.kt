package com.jaltatix.core.services

/**
 * Bill payment calls.
 */
interface BillPaymentApiService {
}
