/*
 * Backs a settings-style screen whose state starts with two feature flags read at construction.
 * Each loader collects an ApiService flow on the IO dispatcher within viewModelScope and copies
 * the result into state. Tax forms, profile and bank info also set showLoading while they run.
 * Failures are either logged or sent as MoreError events. Logout emits OnLogout once its service
 * calls finish, and several small members read or write PreferenceService directly.
 */
package com.jaltatix.core.viewmodel.more

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class MoreViewModel(private val apiService: ApiService,
                    private val sessionManager: SessionManager,
                    private val dispatchers: DispatcherProvider,
                    private val featureFlagService: FeatureFlagService,
                    private val preferenceService: PreferenceService) :
    MviBaseViewModel<MoreViewModelState, MoreEvent>(MoreViewModelState()) {

    /**
     * Flags are read only once, so retrieveOverDraftInfo acts on the OVERDRAFT value as it was at
     * construction.
     */
    init {
        updateState {
            it.copy(
                isSpendInsightsEnabled = featureFlagService.isFeatureFlagActive(FeatureFlag.SPEND_INSIGHTS),
                isOverDraftEnabled = featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)
            )
        }
    }

    fun checkIfCardlessWithdrawlEnabled(): Boolean =
        featureFlagService.isFeatureFlagActive(FeatureFlag.CARDLESS_WITHDRAWL)

    /**
     * onCompletion runs on success, failure and cancellation, so showLoading is cleared in each
     * case. The catch comes after onEach, so it also logs errors thrown while setting state.
     */
    fun getTaxFormList() = apiService.getTaxFormList()
        .onStart {
            setState {
                it.copy(showLoading = true)
            }
        }
        .onCompletion {
            setState {
                it.copy(showLoading = false)
            }
        }
        .onEach { response -> setState { it.copy(shouldDisplayTaxFormsOption = response.hysaForms.isNotEmpty()) } }
        .catch { Timber.e(it) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * All three loaders share one showLoading flag. Whichever finishes first sets it to false,
     * even if another load is still running.
     */
    fun updateProfile() = apiService.getProfileFlow()
        .onStart {
            setState {
                it.copy(showLoading = true)
            }
        }
        .onCompletion {
            setState {
                it.copy(showLoading = false)
            }
        }
        .catch { sendEvent(MoreEvent.MoreError(it)) }
        .onEach { profile -> updateState { it.copy(profile = profile) } }
        .flowOn(context = dispatchers.io)
        .launchIn(viewModelScope)

    fun getBankAccountInfo() = apiService.getBankingInfoFlow()
        .onStart {
            setState {
                it.copy(showLoading = true)
            }
        }
        .onCompletion {
            setState { 
                it.copy(showLoading = false)
            }
        }
        .onEach { info -> setState { it.copy(bankAccountInfo = info) } }
        .catch { sendEvent(MoreEvent.MoreError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The steps run in sequence in one coroutine. If logout() throws, the 2FA counter is not reset
     * and no OnLogout event is sent.
     */
    fun performLogout(hasSessionExpired: Boolean = false) =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sessionManager.resetNbAttemptFor2FactorAuthentication()
            sendEvent(MoreEvent.OnLogout(hasSessionExpired))
        }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // This mutates the adapter held by the current state rather than emitting a new state.
        state.value.moreListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun disableBiometricFlag() {
        preferenceService.touchIdEnabled = false
    }

    fun setLocationPermissionsRequested(value: Boolean) {
        preferenceService.isLocationPermissionsRequested = value
    }

    fun isLocationPermissionsRequested(): Boolean =
        preferenceService.isLocationPermissionsRequested

    // Any failure while reading the config counts as disabled
    fun checkIfDiscoveryCenterDisabled(): Boolean = try {
        val features = preferenceService.androidConfigs
        val maintenanceList = features.maintenance
        val featuresEnabled = maintenanceList?.featuresEnabled
        // A missing featuresEnabled list counts as enabled (false).
        if (featuresEnabled != null) {
            // Returns true only when discoverycenter is explicitly false. A null entry, null
            // others or null flag compares as null == false, giving false.
            featuresEnabled[3]?.others
                ?.discoverycenter == false
        } else false
    } catch (ex: Exception) {
        true
    }

    private fun getOverdraft() = apiService.getOverdraft()
        .mapNotNull { it.overdraft }
        .onEach { dto ->
            val eligibleAmount = dto.eligibleAmount
            // For example, 49.99 becomes "$49" because toInt truncates. A null amount gives an
            // empty string.
            val amount = eligibleAmount?.let { "$${it.toInt()}" } ?: ""
            // enrolled must be explicitly false, so a null enrolled makes the user ineligible.
            val eligible = dto.eligible == true && dto.enrolled == false
            val value = OverdraftInfo(amount, eligible)
            setState { it.copy(overdraftInfo = value) }
        }
        .catch { Timber.d(it) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun retrieveOverDraftInfo() {
        if (state.value.isOverDraftEnabled) getOverdraft()
    }

}
