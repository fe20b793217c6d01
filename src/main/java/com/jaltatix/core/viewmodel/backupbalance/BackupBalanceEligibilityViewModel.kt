/*
 * Fetches backup balance eligibility details through the API service and turns them into view
 * state: a loading flag around the request, an amount, a cash-advance flag read from preferences,
 * and validity flags per requirement code. The request flow runs on the IO dispatcher and is
 * collected in viewModelScope. Failures are turned into an error event rather than being thrown. A
 * separate method clears the preference that controls whether the eligibility screen is displayed.
 */
package com.jaltatix.core.viewmodel.backupbalance

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BackupBalanceEligibilityRequirements
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BackupBalanceEligibilityViewModel(
    private val apiService: ApiService,
    internal val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<BackupBalanceEligibilityViewModelState, BackupBalanceEligibilityEvent>(
    initialState = BackupBalanceEligibilityViewModelState()
) {

    /**
     * Each requirement is matched by code, and a missing code or a null valid counts as false. An
     * empty list gives areAllRequirementsValid true, because all() over nothing is true, while
     * every per-code flag is false.
     */
    private fun setEligibilityQualifications(eligibilityRequirements: List<BackupBalanceEligibilityRequirements>) {
        updateState {
            val areAllValid = eligibilityRequirements.all { it.valid == true }
            val eligibilityRequirements1000 =
                eligibilityRequirements.firstOrNull { it.code == "1000" }
            val eligibilityRequirements1005 =
                eligibilityRequirements.firstOrNull { it.code == "1005" }
            val eligibilityRequirements1003 =
                eligibilityRequirements.firstOrNull { it.code == "1003" }
            copy(
                isCode1000Valid = eligibilityRequirements1000?.valid == true,
                isCode1005Valid = eligibilityRequirements1005?.valid == true,
                isCode1003Valid = eligibilityRequirements1003?.valid == true,
                areAllRequirementsValid = areAllValid
            )
        }
    }

    /**
     * Each call launches a new collection in viewModelScope and returns its Job.
     */
    fun callGetBackupBalanceEligibilityDetails() =
        apiService.getBackupBalanceEligibilityDetails()
            .onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(isLoading = false)
                }
            }.onEach { model ->
                // The state is updated even without eligibility data, falling back to an amount of 50
                model.data.backupBalanceEligibility.let {
                    // A missing or zero amount falls back to 50. Any other amount is truncated by
                    // toInt, so 75.9 becomes 75.
                    setState { _ ->
                        copy(
                            amount = it?.amount?.toDouble()?.takeIf { it != 0.0 }?.toInt() ?: 50,
                            hasBackupBalanceCashAdvance = preferences.hasBackupBalanceCashAdvance
                        )
                    }
                }
                // If the eligibility block is missing, an empty list is passed on, so the per-code
                // flags reset to false.
                val eligibilityRequirements =
                    model.data.backupBalanceEligibility?.eligibilityRequirements ?: emptyList()
                setEligibilityQualifications(eligibilityRequirements)
            }
            .catch { exception ->
                sendEvent(BackupBalanceEligibilityEvent.BackupBalanceEligibilityEventError(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setDisplayEligibilityScreenToFalse() {
        preferences.displayBackupBalanceEligibilityScreen = false
    }
}
