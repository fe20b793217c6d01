/*
 * Declares the profile calls, each returning a Flow of its model, plus an extension property that
 * reads the banking info flow. Contact changes come as paired steps: a code is sent to the current
 * or new phone or email, then checked with the matching validate call. Notification settings come
 * in two forms: a flat list of Notification, and groups switched on or off by id.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.ApiKeysResponseData
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.api.client.model.ConnectedPlatformsResponse
import com.jaltatix.api.client.model.DirectDepositForm
import com.jaltatix.api.client.model.FeatureFlagResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.Notification
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.model.Profile
import com.jaltatix.core.model.UserAddress
import com.jaltatix.core.model.UserIdentity

/**
 * Profile calls: the user's details, addresses, contact changes with their codes, notification
 * settings, keys and feature flags.
 */
interface ProfileApiService {
    fun getProfileFlow(): Flow<Profile>

    /**
     * Takes the numeric user id, while getConnectedPlatformsFlow takes the id as a String.
     */
    fun loadUserFlow(userId: Long): Flow<UserIdentity>

    fun loadAddressFlow(): Flow<UserAddress>

    /**
     * Only street1, city and countryCode are required. The other street lines, the province and
     * the postal code are nullable, and isShippingSameAsHome is sent with the address.
     */
    fun changeAddressFlow(
        street1: String,
        street2: String?,
        street3: String?,
        street4: String?,
        province: String?,
        city: String,
        countryCode: String,
        postalCode: String?,
        isShippingSameAsHome: Boolean
    ): Flow<GenericResponse>

    fun getUserShippingAddressFlow(): Flow<UserShippingAddressGetResponse>

    /**
     * Unlike changeAddressFlow, every address field here is non-null, and only the recipient names
     * may be null.
     */
    fun setUserShippingAddressFlow(
        street1: String,
        street2: String,
        province: String,
        city: String,
        countryCode: String,
        postalCode: String,
        firstName: String?,
        lastName: String?
    ): Flow<GenericResponse>

    fun getBankingInfoFlow(): Flow<BankAccountInfo>


    fun getDirectDepositFormFlow(): Flow<DirectDepositForm>

    /**
     * Emits the same UserPaymentMethodResponse model that savePaymentInfoFlow of the onboarding
     * calls emits.
     */
    fun getPrimaryPaymentMethodFlow(userId: Long): Flow<UserPaymentMethodResponse>

    fun getConnectedPlatformsFlow(userId: String): Flow<ConnectedPlatformsResponse>

    fun getApiKeysFlow(): Flow<ApiKeysResponseData>

    fun getFeatureFlagsFlow(): Flow<FeatureFlagResponse>

    fun getReviewModuleFlow(userId: Long): Flow<ReviewData>

    fun getNotificationsPopups(): Flow<GetNotificationsPopUpsResponse>

    fun getUserNotificationsFlow(): Flow<List<Notification>>

    /**
     * Takes the whole list and emits a list back rather than a GenericResponse.
     */
    fun setUserNotificationsFlow(notifications: List<Notification>): Flow<List<Notification>>

    fun getUPCUserNotificationsFlow(): Flow<List<NotificationGroup>>

    /**
     * enabled is an Int, not a Boolean, and the group is named by its groupTypeId string.
     */
    fun setUPCUserNotificationsFlow(groupTypeId: String, enabled: Int): Flow<GenericResponse>

    fun changeProfileSettingsEmailFlow(email: String): Flow<GenericResponse>

    fun changeProfileSettingsPhoneFlow(phoneNumber: String): Flow<GenericResponse>

    /**
     * The phone sends take a PhoneNumber model and an origin; the phone validations below take the
     * same model with the code.
     */
    fun send2FACodeCurrentPhoneVerificationFlow(phoneNumber: PhoneNumber, origin: String): Flow<GenericResponse>

    fun send2FACodeNewPhoneVerificationFlow(phoneNumber: PhoneNumber, origin: String): Flow<GenericResponse>

    fun validate2FaCodeCurrentPhoneFlow(phoneNumber: PhoneNumber, otpCode: String): Flow<GenericResponse>

    fun validate2FaCodeNewPhoneFlow(phoneNumber: PhoneNumber, otpCode: String): Flow<GenericResponse>

    fun sendTwoFaCodeCurrentEmailSecurityVerificationFlow(email: String, origin: String): Flow<GenericResponse>

    fun sendTwoFaCodeNewEmailSecurityVerificationFlow(email: String, origin: String): Flow<GenericResponse>

    /**
     * email is nullable in both email validations, while the email sends require it.
     */
    fun validateTwoFaCodeCurrentEmailSecurityVerificationFlow(email: String?, otpCode: String): Flow<GenericResponse>

    fun validateTwoFaCodeNewEmailSecurityVerificationFlow(email: String?, otpCode: String): Flow<GenericResponse>
}

/** The same flow as [ProfileApiService.getBankingInfoFlow], read as a property. */
val ProfileApiService.bankingInfoFlow: Flow<BankAccountInfo>
    get() = getBankingInfoFlow()
