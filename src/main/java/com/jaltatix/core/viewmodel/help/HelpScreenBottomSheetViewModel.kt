/*
 * Drives a help bottom sheet. It loads help topics and customer-support options from Contentful,
 * fetches support contact data from the API with a Contentful fallback, and picks which phone
 * number or help option the user has chosen. Results go into one immutable view state through
 * setState or updateState copies. One-off outcomes such as dismissing, opening contact support or
 * reporting errors are sent as HelpBottomSheetEvent values. Each flow loader runs its upstream on
 * the io dispatcher, collects in viewModelScope and returns the Job. Both list adapters live
 * inside the state, so delegates and list updates act on whatever adapter instances the current
 * state holds.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.SupportData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpOptionType
import com.jaltatix.core.contentful.HelpScreen
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.contentful.SupportLine
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.widgets.NoData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class HelpScreenBottomSheetViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<HelpScreenBottomSheetViewState, HelpBottomSheetEvent>(
    HelpScreenBottomSheetViewState()
) {

    /**
     * Returns the current support options with only the option matching [item] marked as selected
     */
    private fun refreshSelection(item: NewContactSupport): List<NewContactSupport> {
        // Matches by title, so any options sharing the selected title are all marked. Example:
        // options A, B, C with item B gives only B selected; two options titled B would both be
        // selected.
        return state.value.supportOptions.map {
            it.copy(isSelected = it.title == item.title)
        }
    }

    // ============================================================================================
    // UI Action Methods
    // ============================================================================================

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Registers the row type on the help-topic adapter held by the current state object.
        state.value.helpTopicListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun addSupportDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Same as addDelegate, but for the support-options adapter.
        state.value.supportOptionsAdapter.delegatesManager.addDelegate(delegate)
    }

    internal fun delegateContactCall(supportData: SupportData) {
        // Email wins whenever it is non-empty; the phone event is sent only otherwise, even if the
        // phone number is empty too.
        if (supportData.email.isNotEmpty()) {
            sendEvent(HelpBottomSheetEvent.ContactViaEmail(supportData.email))
        } else {
            sendEvent(HelpBottomSheetEvent.ContactViaPhone(supportData.phoneNumber))
        }
    }

    fun getCustomerSupportInfo(id: String): Job =
        contentfulClient.getCustomerSupportInfoFlow(id)
            .onEach { response ->
                setState {
                    // Each emission replaces the whole options list. On error the failure is only
                    // logged and the previous options stay in state.
                    copy(supportOptions = response)
                }
            }
            .catch { e -> Timber.e(e) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getHelpScreenContent(screenName: HelpScreenName): Job =
        contentfulClient.getHelpScreenFlow(screenName)
            .onEach { response ->
                if (response.helpTopics.isEmpty()) {
                    sendEvent(HelpBottomSheetEvent.DismissDialog)
                    return@onEach
                }

                setState {
                    copy(helpTopics = response.helpTopics)
                }
                // Sent after the state update, so helpTopics already holds these topics when the
                // event is observed.
                sendEvent(HelpBottomSheetEvent.OnHelpDataLoaded(response))
            }
            .catch { e ->
                Timber.e(e)
                // The catch sits after onEach, so it also handles exceptions thrown inside onEach,
                // and every failure closes the sheet.
                sendEvent(HelpBottomSheetEvent.DismissDialog)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    suspend fun canUseFingerprints(): Boolean = sessionManager.isCapableToLoginUsingFingerprint()

    fun getPassword() = preferenceService.password

    /**
     * Gets support number from server or fallback to Contentful
     */
    fun getSupportNumberFromServer(contentfulId: String): Job =
        apiService.getSupportNumberForUserFlow(isLoggedIn())
            .onEach { result ->
                setState {
                    // On success, the number and the full support data both come from the API
                    // response in one state update.
                    copy(customerNumber = result.data.phoneNumber, supportData = result.data)
                }
            }
            .catch {
                // Fallback to Contentful
                contentfulClient.getAndroidContactSupportConfigFlow(contentfulId)
                    .onEach { data ->
                        setState {
                            // The fallback flow is launched separately in viewModelScope from
                            // inside catch, so cancelling the Job returned by this method does not
                            // cancel it.
                            copy(customerNumber = data.phoneNumber)
                        }
                    }
                    .onEach { data ->
                        setState {
                            // Each fallback emission causes two state updates: the number first,
                            // then the support data.
                            copy(supportData = data)
                        }
                    }
                    .catch { e -> sendEvent(HelpBottomSheetEvent.ContactCustomerSupportError(e)) }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun incrementAuthAttempt() {
        viewModelScope.launch {
            // Launched in viewModelScope, so it is cancelled if the view model is cleared first.
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    private fun isLoggedIn() = sessionManager.isLoggedIn

    fun isAuthLimitExceeded(): Boolean {
        return sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()
    }

    /**
     * Loads user info and opens contact support dialog
     */
    fun loadContactCustomerSupportScreen() {
        // Only a logged-in user triggers a network load. onStart and onCompletion bracket the
        // request, and onCompletion also runs on failure or cancellation, so loading is cleared in
        // every case.
        if (isLoggedIn()) {
            apiService.loadUserFlow(preferenceService.userId)
                .onStart { setState { copy(loading = true) } }
                .onCompletion { setState { copy(loading = false) } }
                .onEach { result ->
                    sendEvent(HelpBottomSheetEvent.OpenContactCustomerSupport(result.user))
                }
                .catch { e -> sendEvent(HelpBottomSheetEvent.ContactCustomerSupportError(e)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            // Guests get the contact screen at once, with no user and no loading state.
            sendEvent(HelpBottomSheetEvent.OpenContactCustomerSupport())
        }
    }

    fun onDataLoaded(response: HelpScreen) {
        // An empty topic list becomes a single NoData row, so the adapter shows an empty-state
        // item instead of nothing.
        val filteredList = response.helpTopics.ifEmpty {
            listOf(NoData())
        }

        // The callback builds a diff from the old and new lists, so only changed rows are updated.
        state.value.helpTopicListAdapter.set(filteredList) { old, new ->
            RecyclerViewDiffUtilForAny(
                old,
                new
            )
        }
    }

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun setHelpTopics(topics: List<HelpTopic>) {
        updateState {
            copy(helpTopics = topics)
        }
    }

    fun updateChosenSupportNo(
        item: NewContactSupport,
        supportData: SupportData = state.value.supportData
    ) {
        // Matches the enum name against the upper-cased supportLine, and unknown values fall back
        // to DEFAULT. Example: "vts" gives VTS and vtsSupport, while "other" gives DEFAULT and
        // phoneNumber. The default supportData is read from state at call time.
        when (SupportLine.entries.firstOrNull { line ->
            line.name == item.supportLine.uppercase()
        } ?: SupportLine.DEFAULT) {
            SupportLine.DOORDASH, SupportLine.DEFAULT -> {
                updateState { copy(customerNumber = supportData.phoneNumber) }
            }

            SupportLine.JALTATIX -> {
                updateState { copy(customerNumber = supportData.jaltatixSupport) }
            }

            SupportLine.VTS -> {
                updateState { copy(customerNumber = supportData.vtsSupport) }
            }
        }
    }

    fun updateOptions(items: ArrayList<NewContactSupport>) {
        // Replaces the whole list; it does not merge with the current options.
        updateState { copy(supportOptions = items) }
    }

    fun updateSupportSelection(item: NewContactSupport) {
        // The selection is rebuilt from state.supportOptions, not from the adapter's current
        // items.
        state.value.supportOptionsAdapter.set(refreshSelection(item)) { old, new ->
            RecyclerViewDiffUtilForAny(
                old,
                new
            )
        }
        // Forces every row to rebind after the diffed update.
        state.value.supportOptionsAdapter.notifyDataSetChanged()
        // This match is exact and case-sensitive on optionName, unlike the upper-cased match in
        // updateChosenSupportNo. Example: "vts" would not match an optionName "VTS".
        updateState {
            copy(
                supportSelected = item.title,
                // Unknown support lines fall back to LYFT_DIRECT
                supportOption = HelpOptionType.entries.firstOrNull { defaultOption ->
                    defaultOption.optionName == item.supportLine
                } ?: HelpOptionType.LYFT_DIRECT
            )
        }
    }
}
