/*
 * Sends the card activation, password, auto-payout and onboarding web-view calls, and the paid-app
 * balance, earnings, fee, cash-out and pay-history calls. Each method is one verb and one path
 * sent through ApiClient.call, which returns the decoded body and throws ApiException on any
 * status other than a success.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.model.ActivateCardResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.PaidAppBalancesResponse
import com.jaltatix.api.client.model.PaidAppEarningsResponse
import com.jaltatix.api.client.model.PayHistoryResponse
import com.jaltatix.api.client.model.PaymentMethodFeeResponse
import com.jaltatix.api.client.model.WebViewUrlResponse

/** Uber Pro and paid app (partner platform) calls. */
class UberProApi(val basePath: String) : ApiClient(basePath) {
    fun getOnboardingWebViewUrl(): WebViewUrlResponse = call(GET, "/v6/uber-pro/onboarding/web-view-url")
    fun activateCard(request: Any): ActivateCardResponse = call(POST, "/v6/uber-pro/cards/activate", request)
    fun changePassword(request: Any): GenericResponse = call(PUT, "/v6/uber-pro/password", request)
    fun changeAutoPayouts(request: Any): GenericResponse = call(PUT, "/v6/uber-pro/auto-payouts", request)
    fun getBalances(): PaidAppBalancesResponse = call(GET, "/v6/paid-app/balances")
    fun getEarnings(): PaidAppEarningsResponse = call(GET, "/v6/paid-app/earnings")
    /**
     * paymentMethodType fills one path segment.
     */
    fun getPaymentMethodFee(paymentMethodType: String): PaymentMethodFeeResponse =
        call(GET, "/v6/paid-app/payment-methods/$paymentMethodType/fee")
    /**
     * This is a POST separate from cashOut, and nothing in this class links the two calls.
     */
    fun validateCashOut(request: Any): GenericResponse = call(POST, "/v6/paid-app/cash-out/validate", request)
    fun cashOut(request: Any): GenericResponse = call(POST, "/v6/paid-app/cash-out", request)
    /**
     * companyId is non-null, so query always keeps it: getPayHistory("7", "12") sends GET
     * /v6/paid-app/users/7/pay-history?company_id=12.
     */
    fun getPayHistory(paidAppUserId: String, companyId: String): PayHistoryResponse =
        call(GET, "/v6/paid-app/users/$paidAppUserId/pay-history", query = query("company_id" to companyId))
}
