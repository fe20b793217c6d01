/*
 * Holds the app's login session. It persists credentials, token, user id and login flags through
 * PreferenceService, mirrors the token into ApiClient's header maps, and keeps an in-memory
 * StateFlow of the primary card, the primary purse and the attempt counters. Every state change
 * goes through setState under a mutex. Most mutators launch on the manager's own scope and return
 * the Job, so callers can join when they need the write to finish first. onLoad restores the
 * session from preferences at start-up, onLogin installs a new token and user id, and onLogout
 * clears them, joining the card and purse resets before the headers are blanked.
 */
package com.jaltatix.core.services

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Purse
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.model.PrimaryPurse
import com.jaltatix.core.security.Biometric
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The default scope uses a SupervisorJob, so one failing launch does not cancel the others. Its
 * handler logs the throwable rather than letting it propagate; a caller can pass its own scope
 * instead.
 */
class SessionManager(
	private val context: Context,
	private val channel: Channel,
	internal val preferences: PreferenceService,
	internal val firebaseCrashlytics: FirebaseCrashlytics,
	private val dispatchers: DispatcherProvider,
	private val sessionManagerScope: CoroutineScope = CoroutineScope(
		(SupervisorJob() + dispatchers.io +
				CoroutineExceptionHandler { _, throwable ->
					Timber.e(throwable) // Capture and log the throwable
				})
	)
) {

	// This mutex serializes read-modify-write updates to the counters so concurrent launches do
	// not lose increments. Two increments launched together from 0 always end at 2.
	private val stateMutex = Mutex()
	// If onLoad is called again while a run is in progress, the second run waits for the first to
	// finish.
	private val onLoadMutex = Mutex()

	private val _stateFlow =
		MutableStateFlow(
			SessionManagerState(
				primaryCard = null,
				primaryPurse = null,
				nbAttemptFor2Fa = 0,
				nbAttemptFor2FaOnboarding = 0,
				nbAttemptChangesReviewed = 0
			)
		)
	val state: StateFlow<SessionManagerState> = _stateFlow
	// The reducer is applied to the current value inside the lock. Writing _stateFlow directly
	// would skip that serialization.
	private suspend fun setState(reducer: SessionManagerState.() -> SessionManagerState) {
		stateMutex.withLock { _stateFlow.value = _stateFlow.value.reducer() }
	}

	fun canLoginAutomatically(): Boolean {
		val username = preferences.username
		val password = preferences.password
		return !username.isNullOrBlank() && !password.isNullOrBlank()
	}

	// The default argument is evaluated on each call, so a caller can pass an explicit value
	// instead of querying the biometric hardware.
	fun canLoginUsingFingerprint(hasFingerprintEnrolled: Boolean = Biometric.isAvailable(context)): Boolean {
		val username = preferences.username
		val password = preferences.password
		return preferences.touchIdEnabled && !username.isNullOrBlank() && !password.isNullOrBlank() && hasFingerprintEnrolled
	}

	fun decrementNbAttemptFor2FactorAuthentication(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				// The counter is clamped at zero, so decrementing 0 leaves it at 0.
				copy(nbAttemptFor2Fa = if(nbAttemptFor2Fa > 0) nbAttemptFor2Fa - 1 else 0)
			}
		}
	}

	fun decrementNbAttemptFor2FactorAuthenticationOnboarding(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2FaOnboarding = if(nbAttemptFor2FaOnboarding > 0) nbAttemptFor2FaOnboarding - 1 else 0)
			}
		}
	}

	fun decrementNbAttemptForApiFetch(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2Fa = if(nbAttemptFor2Fa > 0) nbAttemptFor2Fa - 1 else 0)
			}
		}
	}

	fun getNbAttemptFor2FactorAuthentication(): Long {
		return _stateFlow.value.nbAttemptFor2Fa
	}

	fun getNbAttemptFor2FactorAuthenticationOnboarding(): Long {
		return _stateFlow.value.nbAttemptFor2FaOnboarding
	}

	fun getNbAttemptForApiFetch(): Long {
		return _stateFlow.value.nbAttemptFor2Fa
	}


	// The !! throws while the state still holds null, which is the case until onLoad or
	// onPrimaryCardLoaded has stored a card. The same applies to primaryPurse.
	val primaryCard: PrimaryCard
		get() = _stateFlow.value.primaryCard!!

	val primaryPurse: PrimaryPurse
		get() = _stateFlow.value.primaryPurse!!


	val userId: Long
		get() = preferences.userId

	val userIdFlow: Flow<Long>
		get() = preferences.userIdFlow

	fun incrementNbAttemptFor2FactorAuthentication(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2Fa = nbAttemptFor2Fa + 1)
			}
		}
	}

	// Unlike the launched variants, this suspends and returns only after the state has been
	// updated.
	suspend fun incrementNbAttemptFor2FactorAuthenticationOnboarding() {
		setState {
			copy(nbAttemptFor2FaOnboarding = nbAttemptFor2FaOnboarding + 1)
		}
	}

	suspend fun incrementNbAttemptForApiFetch() {
		setState {
			copy(nbAttemptFor2Fa = nbAttemptFor2Fa + 1)
		}
	}
	// The counter is persisted after the locked update so its value survives a restart.
	// isRoadsiNbAttemptLimitExceeded reads the persisted copy, not the state.
	fun incrementRoadsideAttempt(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptChangesReviewed = nbAttemptChangesReviewed + 1)
			}
			preferences.changesReviewed = _stateFlow.value.nbAttemptChangesReviewed
		}
	}

	fun isCapableToLoginUsingFingerprint(hasFingerprintEnrolled: Boolean = Biometric.isAvailable(context)): Boolean {
		val username = preferences.username
		val password = preferences.password
		return preferences.touchIdEnabled && !username.isNullOrBlank() && !password.isNullOrBlank() && hasFingerprintEnrolled
	}

	fun isCapableToLoginUsingLyftFingerprint(hasFingerprintEnrolled: Boolean = Biometric.isAvailable(context)): Boolean {
		val username = preferences.username
		val password = preferences.password
		// Either biometric flag is enough here, but the credential and enrolment checks still
		// apply.
		return (preferences.touchIdLyftEnabled || preferences.touchIdEnabled) && !username.isNullOrBlank() && !password.isNullOrBlank() && hasFingerprintEnrolled
	}

	val isLoggedIn: Boolean
		get() = preferences.isLoggedIn

	// With >= 2, the second recorded attempt trips the limit. The onboarding check uses > 2, so a
	// count of 2 returns true here but false there.
	fun isNbAttemptLimitFor2FactorAuthenticationExceeded(): Boolean {
		return _stateFlow.value.nbAttemptFor2Fa >= 2
	}

	fun isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding(): Boolean {
		return _stateFlow.value.nbAttemptFor2FaOnboarding > 2
	}

	// This check reads the same counter as the 2FA limit, with a threshold of 5.
	fun isNbAttemptLimitForApiFetchExceeded(): Boolean {
		return _stateFlow.value.nbAttemptFor2Fa >= 5
	}

	fun isRoadsiNbAttemptLimitExceeded(): Boolean {
		val changesReviewed = preferences.changesReviewed
		// A null value, meaning nothing has been stored, counts as not exceeded. Any stored value
		// of 1 or more counts as exceeded.
		return changesReviewed != null && changesReviewed >= 1

	}

	fun onLoad(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			onLoadMutex.withLock {// This will suspend the coroutine until the lock is released
				val previouslySavedToken = preferences.token
				// isLoggedIn is forced to false on every load. Only setIsLoggedIn, updateLoggedIn,
				// or onLogin with setUserAsLoggedIn set it back to true.
				preferences.isLoggedIn = false
				// A blank saved token leaves the header maps unchanged.
				if (previouslySavedToken.isNotBlank()) {
					ApiClient.defaultHeaders["x-bishop"] = previouslySavedToken
					ApiClient.jsonHeaders["x-bishop"] = previouslySavedToken
				}
				val previouslySavedUserId = preferences.userId
				// The card and purse come from preferences, so the primaryCard and primaryPurse
				// getters are usable once this Job has completed.
				setState {
					copy(primaryCard = preferences.primaryCard, primaryPurse = preferences.primaryPurse)
				}
				firebaseCrashlytics.setUserId(previouslySavedUserId.toString())
			}
		}
	}

	fun onLogin(
		token: String,
		newUserId: Long,
		setUserAsLoggedIn: Boolean = false
	): Job {
		Timber.i("on Login method  ---  id: $newUserId")
		return sessionManagerScope.launch(dispatchers.immediate) {

			Timber.i("login started  ---  id: $newUserId")
			// Both header maps get the token, so requests built from either one carry it.
			ApiClient.defaultHeaders["x-bishop"] = token
			ApiClient.jsonHeaders["x-bishop"] = token
			preferences.token = token
			preferences.userId = newUserId
			firebaseCrashlytics.setUserId(newUserId.toString())

			Timber.i(TAG, "login ended  ---  id: $newUserId")
			// With the default of false, the login flags are left as they were and only the token
			// and user id are stored.
			if (setUserAsLoggedIn) {
				setIsLoggedIn(true)
				setHasLoggedInBefore(true)
			}
		}
	}

	fun onLogout(): Job {
		return sessionManagerScope.launch(dispatchers.immediate) {
			Timber.i(TAG, "logout started")
			preferences.token = ""
			preferences.userId = 0L
			// Joining ensures the reset card and purse are persisted and in state before the
			// headers are blanked and isLoggedIn is cleared.
			onPrimaryCardLoaded(
				PrimaryCard(
					null,
					null,
					Card.CardStatus.INACTIVE,
					Card.CardStatus.CARTAPREACTIVE
				)
			).join()
			onPrimaryPurseLoaded(
				PrimaryPurse(
					null,
					Purse.PurseStatus.INACTIVE
				)
			).join()
			ApiClient.defaultHeaders["x-bishop"] = ""
			ApiClient.jsonHeaders["x-bishop"] = ""

			// Reset values if not preserved

			when (channel) {

				// For this channel, stored credentials are kept on logout.
				Channel.LYFT -> {
				}
				else -> {
					// Clearing username and password makes canLoginAutomatically and the
					// fingerprint checks return false until credentials are saved again.
					if (!preferences.isRememberMeDoordash) {
						preferences.username = null
						preferences.password = null
					}
				}
			}
			preferences.isLoggedIn = false
			Timber.i(TAG, "logout ended")
		}
	}

	fun onPrimaryCardLoaded(card: PrimaryCard): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			// Preferences are written before state, so a later onLoad restores the same card. The
			// purse follows the same order.
			preferences.primaryCard = card
			setState {
				copy(primaryCard = card)
			}

		}
	}

	fun onPrimaryPurseLoaded(purse: PrimaryPurse): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			preferences.primaryPurse = purse
			setState {
				copy(primaryPurse = purse)
			}
		}
	}

	fun resetNbAttemptFor2FactorAuthentication(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2Fa = 0)
			}
		}
	}

	fun resetNbAttemptFor2FactorAuthenticationOnboarding(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2FaOnboarding = 0)
			}
		}
	}

	fun resetNbAttemptForApiFetch(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptFor2Fa = 0)
			}
		}
	}
	// This resets both the in-memory counter and the persisted copy, so the persisted limit check
	// also reads 0.
	fun resetdeRoadsiAttempt(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setState {
				copy(nbAttemptChangesReviewed = 0)
			}
			preferences.changesReviewed = 0L
		}
	}

	fun saveCompanyId(companyId: String) {
		preferences.companyId = companyId
	}

	fun saveCredentials(username: String, password: String) {
		preferences.username = username
		preferences.password = password
	}

	fun saveEmail(email: String) {
		preferences.userEmail = email
	}

	fun savePassword(password: String) {
		preferences.password = password
	}

	fun savePhone(phone: String) {
		preferences.userPhone = phone
	}

	fun saveRewardTier(tier: String) {
		preferences.rewardTier = tier
	}

	fun saveUserFirstName(firstName: String) {
		preferences.userFirstName = firstName
	}

	fun saveUserLastName(lastName: String) {
		preferences.userLastName = lastName
	}

	fun saveUsername(username: String) {
		preferences.username = username
	}

	fun setHasLoggedInBefore(value: Boolean) {
		preferences.hasLoggedInBefore = value
	}

	fun setIsLoggedIn(value: Boolean) {
		preferences.isLoggedIn = value
	}

	// This sets the same two flags as onLogin's setUserAsLoggedIn branch, without touching the
	// token or user id.
	fun updateLoggedIn(): Job {
		return sessionManagerScope.launch(dispatchers.io) {
			setIsLoggedIn(true)
			setHasLoggedInBefore(true)
		}
	}

	companion object {
		val TAG: String = "SessionManager"
	}

}
