/*
 * Declares the partner platform calls for reading balances and earnings, the fee of a payment
 * method, and checking and then sending a cash out, each as a Flow.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.PaidAppBalancesResponse
import com.jaltatix.api.client.model.PaidAppEarningsResponse
import com.jaltatix.api.client.model.PaymentMethodFeeResponse

/**
 * Paid app (partner platform) calls: earnings, balances and cashing them out.
 */
interface PaidAppService {
    fun getPaidAppBalances(): Flow<PaidAppBalancesResponse>

    fun getPaidAppEarnings(): Flow<PaidAppEarningsResponse>

    fun getPaymentMethodFeeFlow(paymentMethodType: String): Flow<PaymentMethodFeeResponse>

    fun validateCashOutFlow(amount: Double): Flow<GenericResponse>

    /**
     * Takes the same amount as validateCashOutFlow plus a nullable paymentMethodType, the kind of
     * string that getPaymentMethodFeeFlow takes.
     */
    fun sendCashOutFlow(amount: Double, paymentMethodType: String?): Flow<GenericResponse>
}
