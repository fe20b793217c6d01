/*
 * Drives the high-yield savings screens: each flow-based action builds a cold flow from ApiService
 * or ContentfulClient, runs its upstream on the io dispatcher and collects it in viewModelScope.
 * Lasting screen data goes into the immutable view state through setState copies, while
 * navigation, results and errors go out as one-off events through sendEvent. Each of these flows
 * sets isLoading to true on start and back to false in its first catch. getUserInfo also saves the
 * ting to preferences, then picks the main or announcement screen from it.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class HighSavingsAccountViewModel(
    val apiService: ApiService,
    val preferenceService: PreferenceService,
    val dispatchers: DispatcherProvider,
    val contentfulClient: ContentfulClient,
    val featureFlagService: FeatureFlagService,
) : MviBaseViewModel<HighSavingsAccountViewState, HighSavingsAccountViewEvent>(
        HighSavingsAccountViewState(),
    ) {
    init {
        updateState {
            // The HYSA flag is read once, when the view model is built, so a later flag change
            // shows up only in a new instance.
            it.copy(shouldDisplaySavingsAccount = featureFlagService.isFeatureFlagActive(FeatureFlag.HYSA))
        }
    }

    companion object {
        const val DEFAULT_WITHDRAWAL_COUNT = 5
    }

    // Shows the main transaction screen when a ting is present, otherwise the announcement screen.
    private fun loadScreenBasedOnTing(ting: String?) {
        // A null ting and a blank one such as "  " both end on the announcement screen; only a
        // ting with a visible character opens the main transaction screen.
        ting?.let {
            if (ting.isNotBlank()) {
                sendEvent(HighSavingsAccountViewEvent.MainTransactionScreenLoaded)
            } else {
                sendEvent(HighSavingsAccountViewEvent.AnnouncementScreenLoaded)
            }
        } ?: sendEvent(HighSavingsAccountViewEvent.AnnouncementScreenLoaded)
    }

    fun getUserInfo() =
        apiService
            .getHYSAUserInfoFlow(true)
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                setState { copy(isLoading = false) }
                // The first catch sees only upstream errors; rethrowing passes them to the second
                // catch so the screen still gets SavingsError after loading is cleared.
                throw it
            }.onEach { userInfo ->
                userInfo.ting?.let {
                    // Only a non-null ting overwrites the stored preference, so a null ting leaves
                    // the previously saved value in place.
                    preferenceService.hysaTing = it
                }.toString()

                setState { copy(isFirstTime = userInfo.firstTimeUser, isLoading = false) }

                setState {
                    copy(
                        userData =
                            userData.copy(
                                ting = userInfo.ting,
                                percent = userInfo.tierPercentage,
                                accountNumber = userInfo.accountNumber,
                                fullName = userInfo.fullName,
                                ytdEarnings = userInfo.yearToDateEarning,
                                lifetimeInterest = userInfo.lifeTimeInterest,
                                limitCount = userInfo.transLimit?.limitCount,
                            ),
                    )
                }
                // The screen choice uses the ting just copied into userData, so it matches what
                // the state now holds.
                loadScreenBasedOnTing(state.value.userData.ting)
            }.catch { error ->
                sendEvent(HighSavingsAccountViewEvent.SavingsError(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getTaxFormList() =
        apiService
            .getTaxFormList()
            .onStart {
                setState {
                    copy(
                        isLoading = true,
                    )
                }
            }.catch {
                // This catch does not rethrow, so a failed request is swallowed here and the
                // Timber catch below logs only errors raised inside onEach.
                setState { copy(isLoading = false) }
            }.onEach { taxFormList ->
                setState {
                    copy(
                        shouldDisplayTaxFormsOption = taxFormList.hysaForms.isNotEmpty(),
                        isLoading = false,
                    )
                }
            }.catch { error ->
                Timber.e(error)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadHelpTopic(id: String) =
        contentfulClient
            .getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                // This catch swallows upstream failures without rethrowing, so no error event
                // reaches the screen and only onEach errors reach the log.
                setState { copy(isLoading = false) }
            }.onEach { topic ->
                sendEvent(HighSavingsAccountViewEvent.OnHelpTopicLoaded(topic))
            }.catch {
                Timber.e(it)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadLegalTopic(id: String) =
        contentfulClient
            .getLegalTopicByIdFlow(id)
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                // Upstream failures stop here, as in loadHelpTopic, so the logging catch below
                // only sees errors from sending the event.
                setState { copy(isLoading = false) }
            }.onEach { topic ->
                sendEvent(HighSavingsAccountViewEvent.OnTopicLoaded(topic))
            }.catch {
                Timber.e(it)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun logoutUser() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // Logout is sent only after apiService.logout() returns; if it throws, the coroutine
            // ends before the event goes out.
            sendEvent(HighSavingsAccountViewEvent.Logout)
        }

    fun optInForHYSAAccount() =
        apiService
            .setHYSAOptInFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                setState { copy(isLoading = false) }
                // Rethrowing lets the second catch turn a failed opt-in into OptInError after
                // loading is cleared.
                throw it
            }.onEach {
                setState { copy(isLoading = false) }
                // isLoading is cleared before OptInSuccess goes out, so the screen gets the event
                // with loading already off.
                sendEvent(HighSavingsAccountViewEvent.OptInSuccess)
            }.catch { error ->
                sendEvent(HighSavingsAccountViewEvent.OptInError(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setHighSavingsReminder() =
        apiService
            .setHighSavingsSignUpReminder()
            .onStart {
                setState { copy(isLoading = true) }
            }.catch {
                setState { copy(isLoading = false) }
                // The rethrow routes upstream failures to SendReminderFailure; on success only the
                // event is sent and isLoading is left as it is.
                throw it
            }.onEach {
                sendEvent(HighSavingsAccountViewEvent.SendReminderSuccess)
            }.catch {
                sendEvent(HighSavingsAccountViewEvent.SendReminderFailure)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setTermsAndConditionsState(state: Boolean) =
        viewModelScope.launch {
            // The checkbox value is copied into state as given; no request is made, so it stays
            // only in this view model's state.
            setState {
                copy(
                    termsConditionChecked = state,
                )
            }
        }
}
