/*
 * Keeps the app's settings and session values in a PreferencesDataStore and presents each one as a
 * Kotlin property or Flow keyed by a typed preference key from the companion object. Simple flags,
 * numbers and strings go straight to the store. Identifiers, contact details and credentials go
 * through the store's encrypted string calls. Configs, feature flags and integrations are
 * serialized to JSON with Gson. The primary card and purse are spread across several keys and
 * rebuilt on each read. Most accessors read or write synchronously, and a few Flow getters let
 * callers observe a key; for several nullable properties, setting null deletes the key.
 */
package com.jaltatix.core.services

import android.annotation.SuppressLint
import android.location.Location
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.FeatureFlagData
import com.jaltatix.api.client.model.Integration
import com.jaltatix.api.client.model.Maintenance
import com.jaltatix.api.client.model.Purse
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.model.PrimaryPurse
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Type

@SuppressLint("CheckResult")
open class PreferenceService(private val preferencesDataStore: PreferencesDataStore) {

    // Stored as "latitude,longitude"
    fun cacheLastFetchedLocation(location: Location?) {
        // Both safe calls yield null when location is null, and toString renders them as text. A
        // null location is therefore written as "null,null", while latitude 40.7 and longitude
        // -74.0 give "40.7,-74.0".
        preferencesDataStore.setValue(
            lastFetchedLocationKey,
            listOf(location?.latitude, location?.longitude).joinToString(",", transform = {
                it.toString()
            })
        )
    }


    /**
     * The fallback is built the same way cacheLastFetchedLocation handles a null location, so it
     * is the string "null,null". Splitting on the comma turns a stored "40.7,-74.0" into ["40.7",
     * "-74.0"] and the fallback into ["null", "null"]. An empty stored string would split into the
     * one-element list [""], so callers should check the size before indexing the second entry.
     */
    fun lastFetchedLocationFlow(): Flow<List<String>> =
        preferencesDataStore.getValueFlow(
            lastFetchedLocationKey, listOf(null, null)
                .joinToString(",", transform = { it.toString() })
        ).map { locationValue ->
            locationValue.ifEmpty { "" }
        }.map { locationValue ->
            locationValue.split(",")
        }


    fun cacheOverallBudget(budget: UsdFormattedMoneyAmount) {
        // Only the numeric amount is kept, under a double key; any formatting that
        // UsdFormattedMoneyAmount carries is not stored and has to be rebuilt by the reader.
        preferencesDataStore.setValue(overallBudgetKey, budget.amount)
    }

    /**
     * Emits 0.0 as the fallback until a budget has been cached. The map passes each value through
     * unchanged, so every read of this getter gives a new Flow over the same key.
     */
    val cachedOverallBudgetAmount: Flow<Double>
        get() =
            preferencesDataStore.getValueFlow(overallBudgetKey, 0.0).map { budget ->
                budget
            }

    /**
     * The whole Configs object is stored as a single JSON string. Each read or write creates a
     * fresh Gson instance, so nothing is cached between calls and every read parses the stored
     * text again.
     */
    open var androidConfigs: Configs
        set(value) = value.let {
            val androidConfigs = Gson().toJson(value)
            preferencesDataStore.setValue(androidConfigKey, androidConfigs)
        }
        get() {
            // When the stored text is empty, because nothing was saved and the read falls back to
            // "", Gson returns null rather than throwing. The safe call handles that case below.
            val configs = Gson().fromJson(
                preferencesDataStore.getStringValue(androidConfigKey, "") ?: "",
                Configs::class.java
            )
            // Callers always get a Configs object. If nothing usable is stored, it is a default
            // instance with an empty Maintenance, so callers never need a null check.
            return configs ?: Configs(
                maintenance = Maintenance()
            )
        }


    /**
     * Boolean flags in this class read false until written unless their getter passes a different
     * default.
     */
    open var touchIdLyftEnabled: Boolean
        set(bool) = preferencesDataStore.setBooleanValue(touchIdLyftEnabledKey, bool)
        get() = preferencesDataStore.getBooleanValue(touchIdLyftEnabledKey, false)

    open var dlUploadRemindMeLater: Boolean
        set(bool) = preferencesDataStore.setBooleanValue(dlUploadRemindMeLaterKey, bool)
        get() = preferencesDataStore.getBooleanValue(dlUploadRemindMeLaterKey, false)

    /**
     * Assigning null is ignored, so the previously stored timestamp stays in place. Reads fall
     * back to 0L when the key is absent.
     */
    open var changesReviewed: Long?
        set(long) { long?.let { preferencesDataStore.setLongValue(changesReviewedKey, it) } }
        get() = preferencesDataStore.getLongValue(changesReviewedKey, 0L)

    /**
     * This and the nullable string properties below share one pattern: null deletes the key, and
     * any other value is written encrypted. They are read back through getEncryptedStringValue.
     */
    open var companyId: String?
        set(companyId) = when (companyId) {
            null -> preferencesDataStore.removeValue(companyIdKey)
            else -> preferencesDataStore.setEncryptedValue(companyIdKey, companyId)
        }
        get() = preferencesDataStore.getEncryptedStringValue(companyIdKey)

    /**
     * Unlike companyId, null is written as an empty string instead of removing the key, so the key
     * stays present after it is cleared.
     */
    open var username: String?
        set(username) = runBlocking {
            preferencesDataStore.setEncryptedValue(userNameKey, username ?: "")
        }
        get() = preferencesDataStore.getEncryptedStringValue(userNameKey)

    /**
     * Same handling as username: null is stored as "" through the encrypted setter, and the write
     * runs inside runBlocking.
     */
    open var password: String?
        set(password) = runBlocking {
            preferencesDataStore.setEncryptedValue(userPasswordKey, password ?: "")
        }
        get() = preferencesDataStore.getEncryptedStringValue(userPasswordKey)

    /**
     * Clearing with null deletes the key, so the next read returns whatever the encrypted getter
     * gives for a missing entry.
     */
    open var freshChatRestoreId: String?
        set(restoreId) = when (restoreId) {
            null -> preferencesDataStore.removeValue(restoreIdKey)
            else -> preferencesDataStore.setEncryptedValue(restoreIdKey, restoreId)
        }
        get() = preferencesDataStore.getEncryptedStringValue(restoreIdKey)

    /**
     * Kept encrypted under its own key, separate from primaryCard.ting and primaryPurse.ting,
     * which are stored in plain text under other keys.
     */
    open var userTing: String?
        set(userting) = when (userting) {
            null -> preferencesDataStore.removeValue(userTingKey)
            else -> preferencesDataStore.setEncryptedValue(userTingKey, userting)
        }
        get() = preferencesDataStore.getEncryptedStringValue(userTingKey)

    /**
     * Null removes the stored phone number. Any other string, including an empty one, is encrypted
     * and kept.
     */
    open var userPhone: String?
        set(userPhone) = when (userPhone) {
            null -> preferencesDataStore.removeValue(userPhoneKey)
            else -> preferencesDataStore.setEncryptedValue(userPhoneKey, userPhone)
        }
        get() = preferencesDataStore.getEncryptedStringValue(userPhoneKey)

    /**
     * Stored encrypted like the user values. A null assignment clears it so a later read no longer
     * returns the old key.
     */
    open var googleMapKey: String?
        set(value) = when (value) {
            null -> preferencesDataStore.removeValue(googleMapKeyKey)
            else -> preferencesDataStore.setEncryptedValue(googleMapKeyKey, value)

        }
        get() = preferencesDataStore.getEncryptedStringValue(googleMapKeyKey)

    /**
     * Same null-deletes pattern as googleMapKey, under its own key.
     */
    open var googlePlacesKey: String?
        set(value) = when (value) {
            null -> preferencesDataStore.removeValue(googlePlacesKeyKey)
            else -> preferencesDataStore.setEncryptedValue(googlePlacesKeyKey, value)
        }
        get() = preferencesDataStore.getEncryptedStringValue(googlePlacesKeyKey)

    /**
     * The property name and its key name are spelled differently; only the key string decides
     * where the value is stored.
     */
    open var contenfulPhoneNumberMessage: String?
        set(value) = when (value) {
            null -> preferencesDataStore.removeValue(contentFulPhoneSuccessMessageKey)
            else -> preferencesDataStore.setEncryptedValue(contentFulPhoneSuccessMessageKey, value)
        }
        get() = preferencesDataStore.getEncryptedStringValue(
            contentFulPhoneSuccessMessageKey
        )

    /**
     * Null removes the entry. Callers that consume a pending value can assign null to clear it.
     */
    open var deepLinkKey: String?
        set(deepLinkKey) = when (deepLinkKey) {
            null -> preferencesDataStore.removeValue(deepLinkKeyKey)
            else -> preferencesDataStore.setEncryptedValue(deepLinkKeyKey, deepLinkKey)
        }
        get() = preferencesDataStore.getEncryptedStringValue(deepLinkKeyKey)

    /**
     * The pair is split across two encrypted keys: first goes under notificationDataKeyKey and
     * second under notificationDataValueKey. Assigning null removes both. The getter always builds
     * a new Pair from two separate reads, so it never returns null itself, even right after the
     * setter was given null.
     */
    open var notificationData: Pair<String?, String?>?
        set(data) = when (data) {
            // Both halves are removed together, so a later read never sees the key from one
            // notification paired with the value from another.
            null -> {
                preferencesDataStore.removeValue(notificationDataKeyKey)
                preferencesDataStore.removeValue(notificationDataValueKey)
            }
            else -> {
                // Each half is written with its own call, one after the other; a reader between
                // the two calls could see the new first half with the old second half.
                preferencesDataStore.setEncryptedValue(notificationDataKeyKey, data.first)
                preferencesDataStore.setEncryptedValue(notificationDataValueKey, data.second)
            }
        }
        get() = Pair(
            preferencesDataStore.getEncryptedStringValue(
                notificationDataKeyKey
            ),
            preferencesDataStore.getEncryptedStringValue(notificationDataValueKey)
        )

    /**
     * Plain boolean flag, unencrypted. It reads false until set.
     */
    open var isFeedbackModuleDisplay: Boolean
        get() = preferencesDataStore.getBooleanValue(isFeedbackModuleDisplayKey, false)
        set(value) {
            preferencesDataStore.setBooleanValue(isFeedbackModuleDisplayKey, value)
        }

    open var shouldBottomSheetAppear: Boolean
        get() = preferencesDataStore.getBooleanValue(shouldBottomSheetAppearKey, false)
        set(value) {
            preferencesDataStore.setBooleanValue(shouldBottomSheetAppearKey, value)
        }

    /**
     * The key constant starts with an upper-case letter, but only its string name matters for
     * storage.
     */
    open var isAppReviewModuleDisplay: Boolean
        get() = preferencesDataStore.getBooleanValue(IsAppReviewModuleDisplayKey, false)
        set(value) {
            preferencesDataStore.setBooleanValue(IsAppReviewModuleDisplayKey, value)
        }


    /**
     * Separate keys keep the general remember-me choice apart from the two integration-specific
     * ones below. Setting one does not change the others.
     */
    open var isRememberMe: Boolean
        get() = preferencesDataStore.getBooleanValue(IsRememberMeKey, false)
        set(isRememberMe) = preferencesDataStore.setBooleanValue(IsRememberMeKey, isRememberMe)

    open var isRememberMeDoordash: Boolean
        get() = preferencesDataStore.getBooleanValue(isRememberMeDoordashKey, false)
        set(isRememberMeDoordash) =
            preferencesDataStore.setBooleanValue(isRememberMeDoordashKey, isRememberMeDoordash)

    open var isRememberMeLyft: Boolean
        get() = preferencesDataStore.getBooleanValue(isRememberMeLyftKey, false)
        set(isRememberMeLyft) =
            preferencesDataStore.setBooleanValue(isRememberMeLyftKey, isRememberMeLyft)

    /**
     * Flag with no side effects here. Callers set and clear it to carry a pending save across
     * screens.
     */
    open var isSmartLockSaveRequired: Boolean
        get() = preferencesDataStore.getBooleanValue(isSmartLockSaveRequiredKey, false)
        set(isSmartLockSaveRequired) = preferencesDataStore.setBooleanValue(
            isSmartLockSaveRequiredKey,
            isSmartLockSaveRequired
        )

    open var isCardActivationRequired: Boolean
        get() = preferencesDataStore.getBooleanValue(isCardActivationRequiredKey, false)
        set(isCardActivationRequired) = preferencesDataStore.setBooleanValue(
            isCardActivationRequiredKey,
            isCardActivationRequired
        )

    /**
     * Independent of isLoggedIn. Setting isLoggedIn to false leaves this flag as it was, so it can
     * outlive a logout.
     */
    open var hasLoggedInBefore: Boolean
        get() = preferencesDataStore.getBooleanValue(hasLoggedInBeforeKey, false)
        set(isLoggedInBefore) = preferencesDataStore.setBooleanValue(
            hasLoggedInBeforeKey,
            isLoggedInBefore
        )

    /**
     * Plain, unencrypted boolean. Nothing in this class changes it when other session values such
     * as token or userId are written.
     */
    open var isLoggedIn: Boolean
        get() = preferencesDataStore.getBooleanValue(isLoggedInKey, false)
        set(isLoggedIn) = preferencesDataStore.setBooleanValue(isLoggedInKey, isLoggedIn)

    open var isPhoneRequestSent: Boolean
        get() = preferencesDataStore.getBooleanValue(isPhoneRequestSentKey, false)
        set(isPhoneRequestSent) = preferencesDataStore.setBooleanValue(
            isPhoneRequestSentKey,
            isPhoneRequestSent
        )

    open var isEmailRequestSent: Boolean
        get() = preferencesDataStore.getBooleanValue(isEmailRequestSentKey, false)
        set(isEmailRequestSent) = preferencesDataStore.setBooleanValue(
            isEmailRequestSentKey,
            isEmailRequestSent
        )

    /**
     * Stored as a raw Long. The value reads 0L when nothing has been recorded, so callers
     * comparing it against the current time should treat 0 as no interaction yet.
     */
    open var lastUserInteraction: Long
        get() = preferencesDataStore.getLongValue(lastUserInteractionKey, 0L)
        set(lastUserInteraction) = preferencesDataStore.setLongValue(
            lastUserInteractionKey,
            lastUserInteraction
        )


    open var pushNotificationEnabled: Boolean
        get() = preferencesDataStore.getBooleanValue(pushNotificationEnabledKey, false)
        set(pushNotificationEnabled) = preferencesDataStore.setBooleanValue(
            pushNotificationEnabledKey,
            pushNotificationEnabled
        )

    open var isCardClosedForDormancy: Boolean
        get() = preferencesDataStore.getBooleanValue(isCardClosedForDormancyKey, false)
        set(isCardClosedForDormancy) = preferencesDataStore.setBooleanValue(
            isCardClosedForDormancyKey,
            isCardClosedForDormancy
        )

    /**
     * The card is rebuilt on every read from ten separate keys, with no cache. Each status string
     * is turned back into a Card.CardStatus enum.
     */
    open var primaryCard: PrimaryCard
        get() {
            val ting = preferencesDataStore.getStringValue(primaryCardTingKey, "")
            val proxy = preferencesDataStore.getStringValue(primaryCardProxyKey, "")
            // A missing status falls back to the INACTIVE enum's string value.
            val status = preferencesDataStore.getStringValue(
                primaryCardStatusKey,
                Card.CardStatus.INACTIVE.value
            )
            // The missing-key default here is CARTAPREACTIVE, not INACTIVE, matching what the
            // setter writes when internalStatus is null.
            val internal_status = preferencesDataStore.getStringValue(
                primaryCardInternalStatusKey,
                Card.CardStatus.CARTAPREACTIVE.value
            )
            // Looks up the enum whose value equals the stored string. A string that matches no
            // entry, for example "foo", also becomes INACTIVE.
            val cardStatus =
                Card.CardStatus.values().firstOrNull { it.value == status }
                    ?: Card.CardStatus.INACTIVE

            // A stored string that matches no enum entry becomes INACTIVE, while only the
            // missing-key default above yields CARTAPREACTIVE. The fallback therefore depends on
            // whether the key is absent or holds an unknown value.
            val cardInternalStatus =
                Card.CardStatus.values().firstOrNull { it.value == internal_status }
                    ?: Card.CardStatus.INACTIVE

            val isPinSet =
                preferencesDataStore.getBooleanValue(isPinSetKey, false)

            val isVirtual =
                preferencesDataStore.getBooleanValue(isVirtualKey, false)
            // The expiry strings are passed through the elvis operator to "" before building the
            // card. last4 and bin are handed over exactly as read.
            var expiryYear = preferencesDataStore.getStringValue(expiryYearKey, "")
            var expiryMonth = preferencesDataStore.getStringValue(expiryMonthKey, "")
            var last4 = preferencesDataStore.getStringValue(primaryCardLast4, "")
            var bin = preferencesDataStore.getStringValue(primaryCardBin, "")

            return PrimaryCard(
                ting = ting,
                proxy = proxy,
                status = cardStatus,
                internalStatus = cardInternalStatus,
                isPinSet = isPinSet,
                isVirtual = isVirtual,
                expiryYear = expiryYear ?: "",
                expiryMonth = expiryMonth ?: "",
                last4 = last4,
                bin = bin
            )
        }
        set(primaryCard) {
            val ting = primaryCard.ting
            val proxy = primaryCard.proxy

            // A card counts as absent when either identifier is null, empty or whitespace. For
            // example, ting "abc" with proxy "  " wipes all ten card keys instead of saving a
            // half-filled card.
            if (ting.isNullOrBlank() || proxy.isNullOrBlank()) {
                preferencesDataStore.removeValue(primaryCardTingKey)
                preferencesDataStore.removeValue(primaryCardProxyKey)
                preferencesDataStore.removeValue(primaryCardStatusKey)
                preferencesDataStore.removeValue(primaryCardInternalStatusKey)
                preferencesDataStore.removeValue(isPinSetKey)
                preferencesDataStore.removeValue(isVirtualKey)
                preferencesDataStore.removeValue(expiryYearKey)
                preferencesDataStore.removeValue(expiryMonthKey)
                preferencesDataStore.removeValue(primaryCardLast4)
                preferencesDataStore.removeValue(primaryCardBin)

            } else {
                preferencesDataStore.setValue(
                    primaryCardTingKey,
                    ting
                )
                preferencesDataStore.setValue(
                    primaryCardProxyKey,
                    proxy
                )
                preferencesDataStore.setValue(
                    primaryCardStatusKey,
                    primaryCard.status.value
                )
                // A null internalStatus is stored as CARTAPREACTIVE, so the getter returns
                // CARTAPREACTIVE for it rather than INACTIVE.
                preferencesDataStore.setValue(
                    primaryCardInternalStatusKey,
                    primaryCard.internalStatus?.value ?: Card.CardStatus.CARTAPREACTIVE.value
                )

                preferencesDataStore.setBooleanValue(
                    isPinSetKey,
                    primaryCard.isPinSet
                )
                // A null isVirtual is stored as false, which is also what the getter returns when
                // the key is missing.
                preferencesDataStore.setBooleanValue(
                    isVirtualKey,
                    primaryCard.isVirtual ?: false
                )
                preferencesDataStore.setValue(
                    expiryYearKey,
                    primaryCard.expiryYear
                )
                preferencesDataStore.setValue(
                    expiryMonthKey,
                    primaryCard.expiryMonth
                )
                // The clearing branch above leaves these two keys in place, so they keep their
                // last written values after the card is cleared. The getter does not read them
                // into PrimaryCard.
                preferencesDataStore.setBooleanValue(
                    isReissueLimitReachedKey,
                    primaryCard.isReissueLimitReached
                )
                preferencesDataStore.setBooleanValue(
                    isProfileRecentlyUpdatedKey,
                    primaryCard.isProfileRecentlyUpdated
                )
                preferencesDataStore.setValue(
                    primaryCardLast4,
                    primaryCard.last4
                )
                preferencesDataStore.setValue(
                    primaryCardBin,
                    primaryCard.bin
                )
            }

        }

    /**
     * Same approach as primaryCard, with two keys: the identifier and a status string mapped back
     * to Purse.PurseStatus.
     */
    open var primaryPurse: PrimaryPurse
        get() {
            val ting = preferencesDataStore.getStringValue(primaryPurseTingKey, "")
            val status = preferencesDataStore.getStringValue(
                primaryPurseStatusKey,
                Purse.PurseStatus.INACTIVE.value
            )
            // Both a missing key and an unknown stored string end up as INACTIVE. For example,
            // stored "ACTIVE" maps to the entry whose value is "ACTIVE" if one exists, and
            // otherwise becomes INACTIVE.
            val purseStatus =
                Purse.PurseStatus.values().firstOrNull { it.value == status }
                    ?: Purse.PurseStatus.INACTIVE
            return PrimaryPurse(
                ting = ting,
                status = purseStatus
            )
        }
        set(primaryPurse) {
            val ting = primaryPurse.ting

            // A null or blank identifier clears both purse keys, so the next read returns an
            // INACTIVE purse built from the fallbacks.
            if (ting.isNullOrBlank()) {
                preferencesDataStore.removeValue(primaryPurseTingKey)
                preferencesDataStore.removeValue(primaryPurseStatusKey)

            } else {
                preferencesDataStore.setValue(
                    primaryPurseTingKey,
                    ting
                )
                preferencesDataStore.setValue(
                    primaryPurseStatusKey,
                    primaryPurse.status.value
                )
            }
        }

    /**
     * Stored as a Long, and reads 0L when no user has been saved.
     */
    open var userId: Long
        get() = preferencesDataStore.getLongValue(userIdKey, 0L)
        set(userId) = runBlocking {
            // The setter blocks until the write finishes. A read of userId right after the
            // assignment then sees the new value.
            preferencesDataStore.setLongValue(userIdKey, userId)
        }

    val userIdFlow: Flow<Long>
        get() = preferencesDataStore.getEncryptedLongValueFlow(userIdKey, 0L)

    /**
     * The elvis guard turns a null read into "", so callers always get a non-null string.
     */
    open var onboardToken: String
        get() = preferencesDataStore.getStringValue(onboardTokenKey, "") ?: ""
        set(onboardToken) = preferencesDataStore.setValue(onboardTokenKey, onboardToken)

    /**
     * As with userId, the write runs inside runBlocking, so the call does not return until the
     * store call inside it has returned.
     */
    open var token: String
        get() = preferencesDataStore.getStringValue(tokenKey, "")
        set(token) = runBlocking {
            preferencesDataStore.setValue(tokenKey, token)
        }

    open var showGuidedTours: Boolean
        get() = preferencesDataStore.getBooleanValue(showGuidedToursKey, false)
        set(showGuidedTours) =
            preferencesDataStore.setBooleanValue(showGuidedToursKey, showGuidedTours)

    /**
     * The fallback is true, so the intro screen counts as due until showSpendInsightsIntroScreen
     * writes false.
     */
    val showSpendInsightsIntroScreenFlow: Flow<Boolean>
        get() =
            preferencesDataStore.getValueFlow(showSpendInsightsInfoScreenKey, true)

    /**
     * Writes the same key that showSpendInsightsIntroScreenFlow reads, so the flow is the way to
     * observe changes made here.
     */
    fun showSpendInsightsIntroScreen(showSpendInsightsInfoScreen: Boolean) {
        preferencesDataStore.setValue(
            showSpendInsightsInfoScreenKey,
            showSpendInsightsInfoScreen
        )
    }

    open var isGuidedTourShown: Boolean
        get() = preferencesDataStore.getBooleanValue(isGuidedTourShownKey, false)
        set(isGuidedTourShown) =
            preferencesDataStore.setBooleanValue(isGuidedTourShownKey, isGuidedTourShown)

    open var touchIdEnabled: Boolean
        get() = preferencesDataStore.getBooleanValue(touchIdEnabledKey, false)
        set(touchIdEnabled) =
            preferencesDataStore.setBooleanValue(touchIdEnabledKey, touchIdEnabled)

    /**
     * The setter's parameter name differs from the property, but the value is written to
     * isLocationPermissionsRequestedKey.
     */
    open var isLocationPermissionsRequested: Boolean
        get() = preferencesDataStore.getBooleanValue(isLocationPermissionsRequestedKey, false)
        set(isAppUpdateInitiated) =
            preferencesDataStore.setBooleanValue(
                isLocationPermissionsRequestedKey,
                isAppUpdateInitiated
            )

    open var reAuth: Boolean
        get() = preferencesDataStore.getBooleanValue(reAuthKey, false)
        set(reAuth) =
            preferencesDataStore.setBooleanValue(reAuthKey, reAuth)

    open var shouldShowDLUploadBottomSheet: Boolean
        get() = preferencesDataStore.getBooleanValue(shouldShowDLUploadBottomSheetKey, false)
        set(shouldShowDLUploadBottomSheet) =
            preferencesDataStore.setBooleanValue(
                shouldShowDLUploadBottomSheetKey,
                shouldShowDLUploadBottomSheet
            )

    /**
     * Kept as a free-form string; this class does not parse or check its format, so whatever date
     * text callers write is returned unchanged.
     */
    open var dlUploadLastDate: String
        get() = preferencesDataStore.getStringValue(dlUploadLastDateKey, "") ?: ""
        set(dlUploadLastDate) =
            preferencesDataStore.setValue(
                dlUploadLastDateKey,
                dlUploadLastDate
            )

    /**
     * Plain string with "" as the fallback, so an unset expiry reads as empty.
     */
    open var deprecatedPolicyExpiry: String
        get() = preferencesDataStore.getStringValue(deprecatedPolicyExpiryKey, "") ?: ""
        set(value) = preferencesDataStore.setValue(deprecatedPolicyExpiryKey, value)


    /**
     * Writing 0 deletes the key instead of storing 0, and a read of the missing key falls back to
     * 0L. So 0 means no recorded failure either way.
     */
    open var vcOtpFailedTime: Long
        get() = preferencesDataStore.getLongValue(virtualCardOTPailedTimeKey, 0L)
        set(vcOtpFailedTime) {
            if (vcOtpFailedTime == 0L) {
                preferencesDataStore.removeValue(virtualCardOTPailedTimeKey)
            } else {
                preferencesDataStore.setLongValue(
                    virtualCardOTPailedTimeKey,
                    vcOtpFailedTime
                )
            }
        }
    /**
     * Plain boolean stored under a key whose name differs from the property name. It reads false
     * until written.
     */
    open var isUserRestrictedToViewCard: Boolean
        get() = preferencesDataStore.getBooleanValue(isUserRestrictedToViewVirtualCardKey, false)
        set(vcRestrictedUser) = preferencesDataStore.setBooleanValue(
            isUserRestrictedToViewVirtualCardKey,
            vcRestrictedUser
        )

    open var firebaseInstanceId: String
        get() = preferencesDataStore.getStringValue(firebaseInstanceIdKey, "") ?: ""
        set(firebaseInstanceId) =
            preferencesDataStore.setValue(
                firebaseInstanceIdKey,
                firebaseInstanceId
            )

    /**
     * Despite the getter-like name, this is a read-write property holding one string. It reads ""
     * when nothing is stored.
     */
    open var getUserNotificationsPopUp: String
        get() = preferencesDataStore.getStringValue(notificationPopUpDataKey, "") ?: ""
        set(notificationPopUpData) =
            preferencesDataStore.setValue(
                notificationPopUpDataKey,
                notificationPopUpData
            )

    open var userFirstName: String
        get() = preferencesDataStore.getStringValue(userFirstNameKey, "") ?: ""
        set(userFirstName) =
            preferencesDataStore.setValue(
                userFirstNameKey,
                userFirstName
            )

    open var userLastName: String
        get() = preferencesDataStore.getStringValue(userLastNameKey, "") ?: ""
        set(userLastName) =
            preferencesDataStore.setValue(
                userLastNameKey,
                userLastName
            )

    /**
     * A non-null email is encrypted and stored. With null, the let is skipped, the elvis branch
     * runs, and the key is removed.
     */
    open var userEmail: String?
        set(userUmail) = userUmail?.let {
            preferencesDataStore.setEncryptedValue(userEmailKey, userUmail)
        } ?: preferencesDataStore.removeValue(userEmailKey)
        get() = preferencesDataStore.getEncryptedStringValue(userEmailKey)

    /**
     * Balance text for the widget, stored as an unencrypted string exactly as given.
     */
    open var widgetWalletBalance: String
        get() = preferencesDataStore.getStringValue(widgetCardBalanceKey, "")
        set(widgetWalletBalance) {
            preferencesDataStore.setValue(widgetCardBalanceKey, widgetWalletBalance)
        }

    /**
     * The fallback is computed at read time, so before any write each read returns the current
     * time in milliseconds rather than a fixed value.
     */
    open var widgetLastUpdatedTime: Long
        get() = preferencesDataStore.getLongValue(
            widgetLastUpdatedTimeKey,
            System.currentTimeMillis()
        )
        set(widgetLastUpdatedTime) {
            preferencesDataStore.setLongValue(
                widgetLastUpdatedTimeKey,
                widgetLastUpdatedTime
            )
        }

    /**
     * The list is stored as JSON. With null, let still runs, and Gson writes the text "null",
     * which the getter reads back as null. Nullability therefore round-trips through the store.
     */
    open var featureFlags: List<FeatureFlagData>?
        set(value) = value.let {
            val featureFlag = Gson().toJson(value)
            preferencesDataStore.setValue(featureFlagsKey, featureFlag)
        }
        get() {
            // featureFlagDataListType tells Gson the element type. Without it, the elements would
            // come back as generic maps instead of FeatureFlagData. Empty stored text yields null.
            val featureFlag = Gson().fromJson<List<FeatureFlagData>>(
                preferencesDataStore.getStringValue(featureFlagsKey, ""),
                featureFlagDataListType
            )
            return featureFlag

        }

    /**
     * Kept as a string so that NaN can be stored and read back. For example, 12.5 is written as
     * "12.5", and Double.NaN as "NaN".
     */
    var autoSavingsPercent: Double
        set(value) {
            preferencesDataStore.setValue(autoSavingsPercentKey, value.toString())
        }
        get() {
            return preferencesDataStore.getStringValue(autoSavingsPercentKey, "NaN").toDouble()
        }

    /**
     * Stored under an int key, and reads 0 when nothing has been written.
     */
    open var hasCompletedSecurityQuestions: Int
        get() {
            return preferencesDataStore.getIntValue(completedSecurityQuestionsKey, 0)
        }
        set(value) {
            preferencesDataStore.setIntValue(completedSecurityQuestionsKey, value)
        }

    /**
     * Plain string with "" as the fallback. This class does not check what kind of date text is
     * stored.
     */
    open var creationDate: String
        get() {
            return preferencesDataStore.getStringValue(creationDateKey, "")
        }
        set(value) {
            preferencesDataStore.setValue(creationDateKey, value)
        }

    /**
     * Encrypted like the other user identifiers. A null read is turned into "", so the getter
     * never returns null.
     */
    open var hysaTing: String
        get() = preferencesDataStore.getEncryptedStringValue(hysaTingKey) ?: ""
        set(value) {
            preferencesDataStore.setEncryptedValue(hysaTingKey, value)
        }

    open var targetGoalBalance: Double
        get() {
            return preferencesDataStore.getStringValue(targetGoalBalanceKey, "NaN").toDouble()
        }
        set(value) {
            preferencesDataStore.setValue(targetGoalBalanceKey, value.toString())
        }
    open var isStatementsBannerDisplayed: Boolean
        get() = preferencesDataStore.getBooleanValue(
            statementsBannerDisplayed,
            false
        )
        set(value) = preferencesDataStore.setBooleanValue(
            statementsBannerDisplayed,
            value
        )
    /**
     * Unlike most flags here, this one and displayBankTransferDisclaimer read true until written,
     * so the screen shows by default.
     */
    open var displayBackupBalanceEligibilityScreen: Boolean
        get() = preferencesDataStore.getBooleanValue(backupBalanceEligibilityScreen, true)
        set(value) = preferencesDataStore.setBooleanValue(backupBalanceEligibilityScreen, value)

    open var displayBankTransferDisclaimer: Boolean
        get() = preferencesDataStore.getBooleanValue(bankTransferDisclaimer, true)
        set(value) = preferencesDataStore.setBooleanValue(bankTransferDisclaimer, value)

    open var hasBackupBalanceCashAdvance: Boolean
        get() = preferencesDataStore.getBooleanValue(backupBalanceCashAdvance, false)
        set(value) = preferencesDataStore.setBooleanValue(backupBalanceCashAdvance, value)

    /**
     * Plain boolean flag, separate from isNotificationSkipped below. It reads false until written.
     */
    open var isNotificationDeniedOnce: Boolean
        get() = preferencesDataStore.getBooleanValue(isNotificationDeniedOnceKey, false)
        set(isNotificationDeniedOnce) =
            preferencesDataStore.setBooleanValue(isNotificationDeniedOnceKey, isNotificationDeniedOnce)

    open var isNotificationSkipped: Boolean
        get() = preferencesDataStore.getBooleanValue(isNotificationSkippedKey, false)
        set(isNotificationSkipped) =
            preferencesDataStore.setBooleanValue(isNotificationSkippedKey, isNotificationSkipped)

    /**
     * Filter state, remembered across launches under its own boolean key.
     */
    open var isFreeAtmSearchFilterEnabled: Boolean
        get() = preferencesDataStore.getBooleanValue(isFreeAtmSearchFilterEnabledKey, false)
        set(isEnabled) = preferencesDataStore.setBooleanValue(isFreeAtmSearchFilterEnabledKey, isEnabled)

    open var isSpendInsightsIntroShown: Boolean
        get() = preferencesDataStore.getBooleanValue(isSpendInsightsIntroShownKey, false)
        set(isEnabled) = preferencesDataStore.setBooleanValue(isSpendInsightsIntroShownKey, isEnabled)
    /**
     * The key is named without the Key suffix used elsewhere; only its string name matters for
     * what is read back.
     */
    open var isUPCRewardsIntroDone: Boolean
        get() = preferencesDataStore.getBooleanValue(upcRewardsIntro, false)
        set(isDone) = preferencesDataStore.setBooleanValue(upcRewardsIntro, isDone)

    open var isUPCGoalsIntroDone: Boolean
        get() = preferencesDataStore.getBooleanValue(upcGoalsIntro, false)
        set(isDone) = preferencesDataStore.setBooleanValue(upcGoalsIntro, isDone)
    open var canRedirectToLyft: Boolean
        get() = preferencesDataStore.getBooleanValue(redirectToLyft, false)
        set(value) = preferencesDataStore.setBooleanValue(redirectToLyft, value)
    /**
     * Unencrypted, unlike userTing. It reads "" until set.
     */
    open var paidAppUserTing: String
        get() = preferencesDataStore.getStringValue(paidAppUserTingKey, "")
        set(value) = preferencesDataStore.setValue(paidAppUserTingKey, value)
    open var paidAppUserId: Long
        get() = preferencesDataStore.getLongValue(paidAppUserIdKey, 0L)
        set(value) = preferencesDataStore.setLongValue(paidAppUserIdKey, value)

    /**
     * Stored as JSON, like featureFlags. Null is written as the text "null" and reads back as
     * null, and empty stored text also reads as null.
     */
    open var currentIntegration: Integration?
        set(userDetails) = userDetails.let {
            val userDetailsString = Gson().toJson(userDetails)
            preferencesDataStore.setValue(currentIntegrationKey, userDetailsString)
        }
        get() {
            val userDetailsString = Gson().fromJson<Integration>(
                preferencesDataStore.getStringValue(currentIntegrationKey, ""),
                integrationDataType
            )
            return userDetailsString

        }
    /**
     * userPlatformDataListType keeps the element type, so Gson rebuilds Integration objects rather
     * than generic maps. An empty or "null" stored value reads as null.
     */
    open var integrations: List<Integration>?
        set(value) = value.let {
            val integrations = Gson().toJson(value)
            preferencesDataStore.setValue(integrationsKey, integrations)
        }
        get() {
            val integrations = Gson().fromJson<List<Integration>>(
                preferencesDataStore.getStringValue(integrationsKey, ""),
                userPlatformDataListType
            )
            return integrations

        }

    /**
     * Reads the literal "no_tier" when no tier has been stored, so callers compare against that
     * string rather than checking for empty.
     */
    open var rewardTier: String
        get() = preferencesDataStore.getStringValue(rewardTierKey, "no_tier")
        set(value) {
            preferencesDataStore.setValue(rewardTierKey, value)
        }


    /**
     * This flag and the three below read true until written. A caller that has done its one-time
     * work sets the flag to false to stop it recurring.
     */
    open var isFirstTimeLifetimeRewardsTracking: Boolean
        set(value) = preferencesDataStore.setBooleanValue(isFirstTimeLifetimeRewards, value)
        get() = preferencesDataStore.getBooleanValue(isFirstTimeLifetimeRewards, true)

    open var isFirstTimeExclusiveRewardsTracking: Boolean
        set(value) = preferencesDataStore.setBooleanValue(isFirstTimeExclusiveRewards, value)
        get() = preferencesDataStore.getBooleanValue(isFirstTimeExclusiveRewards, true)

    open var isFirstTimeMastercardRewardsTracking: Boolean
        set(value) = preferencesDataStore.setBooleanValue(isFirstTimeMastercardRewards, value)
        get() = preferencesDataStore.getBooleanValue(isFirstTimeMastercardRewards, true)

    open var isFirstTimeRewardsDashboardTracking: Boolean
        set(value) = preferencesDataStore.setBooleanValue(isFirstTimeRewardsDashboard, value)
        get() = preferencesDataStore.getBooleanValue(isFirstTimeRewardsDashboard, true)

    /**
     * Reads false until written, so the warning shows until a caller sets this to true.
     */
    open var hideFundWithdrawalWarningPopup: Boolean
        get() = preferencesDataStore.getBooleanValue(fundWithdrawalWarningPopup, false)
        set(value) = preferencesDataStore.setBooleanValue(fundWithdrawalWarningPopup, value)


    /**
     * Each key's string argument is the name used in the persisted store. Changing a string makes
     * existing installs lose the stored value, because the old entry is no longer found. The
     * Kotlin names can be renamed freely.
     */
    companion object {

        // These keys hold encrypted text. The properties that use them write through
        // setEncryptedValue and read through getEncryptedStringValue.
        val companyIdKey = stringPreferencesKey("companyId")
        val userEmailKey = stringPreferencesKey("userEmail")

        val restoreIdKey = stringPreferencesKey("restoreId")
        val userTingKey = stringPreferencesKey("userTing")
        val userPhoneKey = stringPreferencesKey("userPhone")
        val userNameKey = stringPreferencesKey("userName")
        val userPasswordKey = stringPreferencesKey("userPassword")

        val googleMapKeyKey = stringPreferencesKey("googleMapKey")
        val googlePlacesKeyKey = stringPreferencesKey("googlePlacesKey")
        val contentFulPhoneSuccessMessageKey =
            stringPreferencesKey("contentFulPhoneSuccessMessage")

        val deepLinkKeyKey = stringPreferencesKey("deepLinkKey")

        val notificationDataKeyKey = stringPreferencesKey("notificationDataKey")
        val notificationDataValueKey = stringPreferencesKey("notificationDataValue")

        val isFeedbackModuleDisplayKey = booleanPreferencesKey("isFeedbackModuleDisplay")
        val shouldBottomSheetAppearKey = booleanPreferencesKey("shouldBottomSheetAppear")
        val IsAppReviewModuleDisplayKey =
            booleanPreferencesKey("IsAppReviewModuleDisplay")

        val IsRememberMeKey = booleanPreferencesKey("IsRememberMe")
        val isRememberMeDoordashKey =
            booleanPreferencesKey("isRememberMeDoordash")
        val isRememberMeLyftKey =
            booleanPreferencesKey("isRememberMeLyft")
        val isSmartLockSaveRequiredKey =
            booleanPreferencesKey("isSmartLockSaveRequired")
        val isCardActivationRequiredKey =
            booleanPreferencesKey("isCardActivationRequired")
        val hasLoggedInBeforeKey =
            booleanPreferencesKey("hasLoggedInBefore")
        val isLoggedInKey = booleanPreferencesKey("isLoggedIn")
        val isPhoneRequestSentKey =
            booleanPreferencesKey("isPhoneRequestSent")
        val changesReviewedKey = longPreferencesKey("changesReviewed")
        val isEmailRequestSentKey =
            booleanPreferencesKey("isEmailRequestSent")

        val lastUserInteractionKey = longPreferencesKey("lastUserInteraction")

        val pushNotificationEnabledKey =
            booleanPreferencesKey("pushNotificationEnabled")

        val isCardClosedForDormancyKey =
            booleanPreferencesKey("isCardClosedForDormancy")

        // Together with the status, pin, virtual, expiry, last4 and bin keys, these are the ten
        // entries the primaryCard setter clears as a group.
        val primaryCardProxyKey = stringPreferencesKey("primaryCardProxy")
        val primaryCardTingKey = stringPreferencesKey("primaryCardTing")

        val primaryCardStatusKey = stringPreferencesKey("primaryCardStatus")
        val primaryCardInternalStatusKey = stringPreferencesKey("primaryCardInternalStatus")

        // The stored name includes the Key suffix ("isPinSetKey"), unlike most other key names
        // here.
        val isPinSetKey = booleanPreferencesKey("isPinSetKey")
        val isVirtualKey = booleanPreferencesKey("isVirtual")

        val primaryPurseTingKey = stringPreferencesKey("primaryPurseTing")
        val primaryPurseStatusKey = stringPreferencesKey("primaryPurseStatus")

        // Declared as a long key; the userId property writes it through setLongValue, and
        // userIdFlow reads it through the store's encrypted long flow.
        val userIdKey = longPreferencesKey("userId")
        val onboardTokenKey = stringPreferencesKey("onboardToken")
        val tokenKey = stringPreferencesKey("token")

        val showGuidedToursKey = booleanPreferencesKey("showGuidedTours")

        val isGuidedTourShownKey = booleanPreferencesKey("isGuidedTourShown")
        val touchIdEnabledKey = booleanPreferencesKey("touchIdEnabled")
        val touchIdLyftEnabledKey = booleanPreferencesKey("touchIdLyftEnabled")
        val isLocationPermissionsRequestedKey =
            booleanPreferencesKey("isLocationPermissionsRequested")
        val reAuthKey = booleanPreferencesKey("reAuth")
        val shouldShowDLUploadBottomSheetKey =
            booleanPreferencesKey("shouldShowDLUploadBottomSheet")
        val dlUploadLastDateKey = stringPreferencesKey("dlUploadLastDate")
        val dlUploadRemindMeLaterKey =
            booleanPreferencesKey("dlUploadRemindMeLater")
        val deprecatedPolicyExpiryKey = stringPreferencesKey("deprecatedPolicyExpiry")
        val firebaseInstanceIdKey = stringPreferencesKey("firebaseInstanceId")
        // The stored name is spelled exactly as shown; keep it unchanged so values already on
        // devices are still found.
        val virtualCardOTPailedTimeKey = longPreferencesKey("virtualCardOTPailedTime")
        val isUserRestrictedToViewVirtualCardKey = booleanPreferencesKey(
            "isUserRestrictedToViewVirtualCard"
        )

        val notificationPopUpDataKey = stringPreferencesKey("notificationPopUpData")
        val userFirstNameKey = stringPreferencesKey("userFirstName")
        val userLastNameKey = stringPreferencesKey("userLastName")
        val androidConfigKey = stringPreferencesKey("androidConfig")
        val widgetCardBalanceKey = stringPreferencesKey("widgetCardBalance")
        val widgetLastUpdatedTimeKey = longPreferencesKey("widgetLastUpdatedTime")
        // The property is featureFlagsKey, but the stored name is "featureFlagList"; the string is
        // what identifies the entry on disk.
        val featureFlagsKey = stringPreferencesKey("featureFlagList")
        val expiryMonthKey = stringPreferencesKey("expiryMonthKey")
        val expiryYearKey = stringPreferencesKey("expiryYearKey")
        // Holds the comma-joined latitude and longitude text written by cacheLastFetchedLocation.
        val lastFetchedLocationKey = stringPreferencesKey("lastFetchedLocationKey")
        val autoSavingsCard =
            stringPreferencesKey("autoSavingsCard")
        val completedSecurityQuestionsKey =
            intPreferencesKey("completedSecurityQuestionsKey")
        val creationDateKey =
            stringPreferencesKey("creationDateKey")
        val hysaTingKey =
            stringPreferencesKey("hysaTingKey")
        val targetGoalBalanceKey = stringPreferencesKey(
            "targetGoalBalanceKey"
        )
        val isSpendInsightsIntroShownKey = booleanPreferencesKey("isSpendInsightsIntroShown")

        // Gson cannot see generic element types at runtime because of type erasure. These
        // TypeToken subclasses capture the full parameterized types for fromJson.
        val featureFlagDataListType: Type =
            object : TypeToken<ArrayList<FeatureFlagData>>() {}.type
        val userPlatformDataListType: Type =
            object : TypeToken<ArrayList<Integration>>() {}.type
        // Used by currentIntegration so the single-object read goes through the same Type-based
        // fromJson call as the list reads.
        val integrationDataType: Type =
            object : TypeToken<Integration>() {}.type

        val rewardTierKey = stringPreferencesKey("rewardTier")
        // Written only by the primaryCard setter's non-blank branch and not read back by the
        // primaryCard getter.
        val isReissueLimitReachedKey =
            booleanPreferencesKey("isReissueLimitReachedKey")
        val isProfileRecentlyUpdatedKey =
            booleanPreferencesKey("isProfileRecentlyUpdatedKey")
        val upcRewardsIntro = booleanPreferencesKey("upcRewardsIntro")
        val upcGoalsIntro = booleanPreferencesKey("upcGoalsIntro")
        val statementsBannerDisplayed = booleanPreferencesKey("statementsBannerDisplayed")
        val backupBalanceEligibilityScreen = booleanPreferencesKey("displayBackupBalanceEligibilityScreen")
        val bankTransferDisclaimer = booleanPreferencesKey("displayBankTransferDisclaimer")
        val backupBalanceCashAdvance = booleanPreferencesKey("backupBalanceCashAdvance")
        val isFreeAtmSearchFilterEnabledKey = booleanPreferencesKey("isFreeAtmSearchFilterEnabledKey")
        val isFirstTimeLifetimeRewards = booleanPreferencesKey("isFirstTimeLifetimeRewards")
        val isFirstTimeExclusiveRewards = booleanPreferencesKey("isFirstTimeExclusiveRewards")
        val isFirstTimeMastercardRewards = booleanPreferencesKey("isFirstTimeMastercardRewards")
        val isFirstTimeRewardsDashboard = booleanPreferencesKey("isFirstTimeRewardsDashboard")
        val paidAppUserTingKey = stringPreferencesKey("paidAppUserTingKey")
        val paidAppUserIdKey = longPreferencesKey("paidAppUserIdKey")

        val integrationsKey = stringPreferencesKey("integrationsKey")
        val currentIntegrationKey = stringPreferencesKey("currentIntegrationKey")

        val showSpendInsightsInfoScreenKey =
            booleanPreferencesKey("showSpendInsightsInfoScreenKey")
        // The only double-typed key in the companion. cachedOverallBudgetAmount reads it with 0.0
        // as the fallback.
        val overallBudgetKey = doublePreferencesKey("overallBudget")
        val isNotificationDeniedOnceKey = booleanPreferencesKey("isNotificationDeniedOnce")
        val isNotificationSkippedKey = booleanPreferencesKey("isNotificationSkipped")
        // Declared as a string key, not a double key, because autoSavingsPercent writes
        // value.toString() and parses the text on read.
        val autoSavingsPercentKey = stringPreferencesKey("autoSavingsPercent")
        // Read and written only through primaryCard, and cleared with the other card keys when the
        // card's identifiers are blank.
        val primaryCardLast4 = stringPreferencesKey("primaryCardLast4")
        val primaryCardBin = stringPreferencesKey("primaryCardBin")

        val fundWithdrawalWarningPopup = booleanPreferencesKey("fundWithdrawalWarningPopup")

        val redirectToLyft = booleanPreferencesKey("redirectToLyft")
    }
}
