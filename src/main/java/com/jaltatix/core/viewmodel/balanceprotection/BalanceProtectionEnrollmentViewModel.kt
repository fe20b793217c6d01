/*
 * Drives a balance protection enrollment screen by turning flows from the API and content clients
 * into state changes and one-off events. Each flow sets showLoading on start and clears it on
 * completion, runs its upstream work on the io dispatcher and is launched in viewModelScope, so it
 * is cancelled with the view model. Unlocking depends on state set elsewhere: terms acceptance
 * must be recorded first, and the amount that getOverdraft stores is later passed into the success
 * event.
 */
package com.jaltatix.core.viewmodel.balanceprotection

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class BalanceProtectionEnrollmentViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BalanceProtectionEnrollmentViewModelState, BalanceProtectionEnrollmentEvent>(
        BalanceProtectionEnrollmentViewModelState(),
    ) {
    fun getOverdraft() =
        apiService
            .getOverdraft()
            .onStart {
                setState { copy(showLoading = true) }
            }.onCompletion {
                setState { copy(showLoading = false) }
            }.onEach {
                setState { _ ->
                    val eligibleAmount = it.overdraft?.eligibleAmount?.toInt()?.toString() ?: "0"
                    val isEligibleToEnroll =
                        it.overdraft?.eligible == true && it.overdraft?.enrolled == false
                    copy(eligibleAmount = eligibleAmount, canUnlockBalanceProtect = isEligibleToEnroll)
                }
            }.catch {
                // An error ends the flow, so earlier state values stay as they were and the screen
                // learns of the failure only through this event.
                sendEvent(BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getUserIdFromPreferences(): Long = preferenceService.userId

    fun getBalanceProtectEligibility(): Job =
        apiService
            .getBalanceProtectEligibilityStatusFlow()
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .mapNotNull { it.data }
            .onEach { data ->
                val eligibility = data.eligibility.filterNotNull()
                val latestTier = data.latestTier ?: ""
                // Codes that getCode does not map to a known value are dropped, and a null valid
                // counts as not met. Sorting by code fixes the display order whatever order the
                // server sends.
                val requirementData =
                    eligibility.mapNotNull { dto ->
                        BalanceProtectEligibilityCode.getCode(dto.code)?.let { code ->
                            EligibilityRequirementData(code, dto.valid ?: false)
                        }
                    }.sortedBy { it.code }

                setState { copy(requirementData = requirementData, latestRewardTier = latestTier) }
            }.catch {
                // Clearing the list on failure keeps requirements from an earlier load from
                // staying on screen.
                setState { copy(requirementData = listOf()) }
                sendEvent(
                    BalanceProtectionEnrollmentEvent.BalanceProtectEligibilityFailure,
                )
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadLegalTopic(contentfulId: String) =
        contentfulClient
            .getLegalTopicByIdFlow(contentfulId)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { data ->
                sendEvent(BalanceProtectionEnrollmentEvent.OnLegalTopicLoaded(data))
            }.catch { error ->
                Timber.e(error)
                sendEvent(BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // Runs only after logout returns. If logout throws, this line is never reached and the
            // flag stays false.
            setState { copy(shouldLogoutUser = true) }
        }

    fun updateIsTermsAndConditionsAccepted(isAccepted: Boolean) {
        updateState {
            copy(isTermsAndConditionsAccepted = isAccepted)
        }
    }

    fun unlockBalanceProtection() {
        // This reads the current state snapshot, so updateIsTermsAndConditionsAccepted must
        // already have recorded acceptance.
        if (state.value.isTermsAndConditionsAccepted) {
            callUnlockBalanceProtection()
        } else {
            sendEvent(BalanceProtectionEnrollmentEvent.TermsAndConditionsNotAccepted)
        }
    }

    /**
     * Unlike unlockBalanceProtection, this does not check terms acceptance. Callers pass one of
     * the companion action strings, with accepted as the default.
     */
    fun callUnlockBalanceProtection(action: String = ACCEPTED_ACTION) =
        apiService
            .unlockBalanceProtection(action)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // This is the amount getOverdraft last stored, or the state default if the
                // overdraft was never loaded.
                sendEvent(
                    BalanceProtectionEnrollmentEvent.UnlockBalanceProtectionSuccess(state.value.eligibleAmount),
                )
            }.catch {
                sendEvent(BalanceProtectionEnrollmentEvent.BalanceProtectionEnrollmentError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    companion object {
        const val ACCEPTED_ACTION = "accepted"
        const val ACKNOWLEDGE_ACTION = "acknowledged"
    }
}
