/*
 * Sends the profile calls, each one verb and one path under /v6/profile, /v6/users or
 * /v6/notifications, and returns the body that ApiClient.call decodes. Any status other than a
 * success makes call throw ApiException. Reads are GETs with no body, and changes are PUTs or
 * POSTs whose request is serialized to JSON.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.model.AddressResponse
import com.jaltatix.api.client.model.ApiKeysResponse
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.api.client.model.ConnectedPlatformsResponse
import com.jaltatix.api.client.model.DirectDepositForm
import com.jaltatix.api.client.model.FeatureFlagResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.SetNotificationsResponse
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import com.jaltatix.api.client.model.UserResponse
import com.jaltatix.api.client.model.UserShippingAddressGetResponse

class ProfileApi(val basePath: String) : ApiClient(basePath) {
    /**
     * userId is a Long written as decimal text, for example 7 gives GET /v6/users/7;
     * getConnectedPlatforms takes its user id as a String instead.
     */
    fun getUser(userId: Long): UserResponse = call(GET, "/v6/users/$userId")
    fun getAddress(): AddressResponse = call(GET, "/v6/profile/address")
    fun changeAddress(request: Any): GenericResponse = call(PUT, "/v6/profile/address", request)
    fun getShippingAddress(): UserShippingAddressGetResponse = call(GET, "/v6/profile/shipping-address")
    fun setShippingAddress(request: Any): GenericResponse = call(PUT, "/v6/profile/shipping-address", request)
    fun getBankingInfo(): BankAccountInfo = call(GET, "/v6/profile/banking-info")
    fun getDirectDepositForm(): DirectDepositForm = call(GET, "/v6/profile/direct-deposit-form")
    fun getPrimaryPaymentMethod(userId: Long): UserPaymentMethodResponse = call(GET, "/v6/users/$userId/payment-method")
    fun getConnectedPlatforms(userId: String): ConnectedPlatformsResponse = call(GET, "/v6/users/$userId/platforms")
    fun getApiKeys(): ApiKeysResponse = call(GET, "/v6/profile/api-keys")
    fun getFeatureFlags(): FeatureFlagResponse = call(GET, "/v6/profile/feature-flags")
    fun getReviewModule(userId: Long): ReviewData = call(GET, "/v6/users/$userId/review-module")
    fun getNotificationsPopups(): GetNotificationsPopUpsResponse = call(GET, "/v6/notifications/popups")
    /**
     * Decodes into SetNotificationsResponse, the same type that setNotifications returns.
     */
    fun getNotifications(): SetNotificationsResponse = call(GET, "/v6/profile/notifications")
    fun setNotifications(request: Any): SetNotificationsResponse = call(PUT, "/v6/profile/notifications", request)
    /**
     * Returns a bare list: responseBody builds its adapter from the full type
     * List<NotificationGroup>, so each element is decoded as a NotificationGroup and not as a
     * plain map.
     */
    fun getUpcNotifications(): List<NotificationGroup> = call(GET, "/v6/profile/notification-groups")
    fun setUpcNotifications(request: Any): GenericResponse = call(PUT, "/v6/profile/notification-groups", request)
    fun changeEmail(request: Any): GenericResponse = call(PUT, "/v6/profile/email", request)
    fun changePhone(request: Any): GenericResponse = call(PUT, "/v6/profile/phone", request)
    /**
     * contact and stage each fill one path segment, so contact "c" and stage "s" give POST
     * /v6/profile/c/s/2fa/send; validate2FaCode builds its path from the same two segments.
     */
    fun send2FaCode(contact: String, stage: String, request: Any): GenericResponse = call(POST, "/v6/profile/$contact/$stage/2fa/send", request)
    fun validate2FaCode(contact: String, stage: String, request: Any): GenericResponse = call(POST, "/v6/profile/$contact/$stage/2fa/validate", request)
}
