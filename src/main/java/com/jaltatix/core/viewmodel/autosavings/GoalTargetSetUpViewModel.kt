/*
 * Drives a goal-target setup screen: the state starts with NaN balances, then fills the savings
 * balance and card balance from the API's balances flow and a help topic from Contentful, while
 * the UI sets, validates and posts a target amount. In init, collectors on state properties react
 * to mode and target changes by loading a cached target from preferences and emitting validation
 * events. Amount entry runs setAmount, then validateAmountValue, then updateAmountRelatedUIStates.
 * setGoalTarget and skipGoalTargetSetup post through postUserGoalTargetFlow and then emit
 * navigation events chosen by the change-mode and from-goal-screen flags. Failures in the fetch
 * and post flows are turned into Error events.
 */
package com.jaltatix.core.viewmodel.autosavings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.goal.target.GoalTarget
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.balancesFlow
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * NaN in the initial balances means "not loaded yet"; isGoalAmountValid treats a NaN current
 * balance as having no lower bound.
 */
class GoalTargetSetUpViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    contentfulClient: ContentfulClient,
    autoSavingsHelpTopicContentfulId: String,
    preferences: PreferenceService
) : MviBaseViewModel<
        GoalTargetSetUpSavingsState,
        GoalTargetSetUpSavingsEvents>(
    GoalTargetSetUpSavingsState(
        isRestoreState = false,
        isChangeGoalTargetMode = false,
        isSetGoalTargetFromGoalScreenMode = false,
        isSaving = false,
        helpTopic = null,
        currentGoalBalance = Double.NaN,
        targetGoalBalance = Double.NaN,
        availableBalance = Double.NaN
    )
) {

    private fun fetchAutoSavingsHelpTopic(
        contentfulClient: ContentfulClient,
        helpTopicId: String
    ): Flow<HelpTopic?> {
        // Each emitted topic is copied into state; a failure is reported as an Error event and
        // ends this flow without rethrowing.
        return contentfulClient
            .getHelpScreenByIdFlow(helpTopicId)
            .onEach { topic ->
                setState { copy(helpTopic = topic) }
            }
            .catch {
                sendEvent(GoalTargetSetUpSavingsEvents.Error(it))
            }
    }

    private fun fetchBalancesFlow(): Flow<Balances?> {
        // Responses without data or balances are dropped, and savings and card each update their
        // own field only when present, so a missing field keeps its previous value or NaN.
        return apiService
            .balancesFlow
            .mapNotNull { it.data?.balances }
            .onEach {
                it.savings?.let { savings ->
                    setState { copy(currentGoalBalance = savings.toDouble()) }
                }

                it.card?.let { card ->
                    setState { copy(availableBalance = card.toDouble()) }
                }
            }
            .catch {
                sendEvent(GoalTargetSetUpSavingsEvents.Error(it))
            }
    }

    /**
     * A NaN target fails both comparisons and is invalid; with a current balance of 100, a target
     * of 150 is valid and 100 is not.
     */
    fun isGoalAmountValid(target: Double): Boolean {
        return (target > 0 &&
                (state.value.currentGoalBalance.isNaN() ||
                        target > state.value.currentGoalBalance))
    }


    private fun postUserGoalTargetFlow(
        target: Double,
        isEnabled: Boolean = true
    ): Flow<GoalTarget?> {
        // onCompletion clears isSaving on success, failure or cancellation; because catch swallows
        // the error, a failed post emits nothing and callers that navigate inside collect do not
        // navigate.
        return apiService
            .setUserGoalTargetFlow(target = target, isEnabled = isEnabled)
            .onStart { setState { copy(isSaving = true) } }
            .onCompletion { setState { copy(isSaving = false) } }
            .catch { sendEvent(GoalTargetSetUpSavingsEvents.Error(it)) }
            .flowOn(dispatchers.io)
    }



    val maxAccountLimit: Int
        get() = 25000

    /**
     * Headroom under the fixed limit, unlike state.availableBalance, which holds the raw card
     * value: a card balance of 4000 gives 21000, and the result is NaN until balances load.
     */
    val availableBalance: Double
        get() = maxAccountLimit - state.value.availableBalance

    init {
        // Re-runs when the from-goal-screen flag or the current balance changes, so a cached
        // target is checked again once the real savings balance arrives.
        collectStateProperties(
            GoalTargetSetUpSavingsState::isSetGoalTargetFromGoalScreenMode,
            GoalTargetSetUpSavingsState::currentGoalBalance,
            collector = FlowCollector { (isSetGoalTargetFromGoalScreenMode, _) ->
                val targetGoalBal = preferences.targetGoalBalance
                if (isSetGoalTargetFromGoalScreenMode && isGoalAmountValid(targetGoalBal)) {
                    setState {
                        copy(
                            targetGoalBalance = targetGoalBal
                        )
                    }
                    sendEvent(GoalTargetSetUpSavingsEvents.CacheLoaded)
                }
            })

        // Maps each new target to an event: NaN or valid gives GoalAmountOk, zero or below gives
        // GoalAmountTooSmall, and a value up to the current balance gives
        // GoalAmountSmallerGoalBalance, e.g. 300 against a balance of 500.
        collectStateProperty(
            GoalTargetSetUpSavingsState::targetGoalBalance,
            onChange = {
                if (it.isNaN()) {
                    sendEvent(GoalTargetSetUpSavingsEvents.GoalAmountOk)
                } else if (isGoalAmountValid(it)) {
                    sendEvent(GoalTargetSetUpSavingsEvents.GoalAmountOk)
                } else if (it <= 0.0) {
                    sendEvent(GoalTargetSetUpSavingsEvents.GoalAmountTooSmall)
                } else if (it <= this.state.value.currentGoalBalance) {
                    sendEvent(GoalTargetSetUpSavingsEvents.GoalAmountSmallerGoalBalance)
                }
            }
        )

        // The pairs themselves are discarded; only the state updates made inside the two fetch
        // flows matter, and the collection is tied to viewModelScope.
        combine(
            fetchAutoSavingsHelpTopic(contentfulClient, autoSavingsHelpTopicContentfulId),
            fetchBalancesFlow(),
            ::Pair
        )
            .onStart { setState { copy(isSaving = true) } }
            .onCompletion { setState { copy(isSaving = false) } }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * This and the next two setters each replace a single mode flag on the immediate dispatcher.
     */
    fun setGoalTargetFromGoalScreenMode(isSetGoalTargetFromGoalScreenMode: Boolean) =
        viewModelScope.launch(dispatchers.immediate) {
            setState {
                copy(
                    isSetGoalTargetFromGoalScreenMode = isSetGoalTargetFromGoalScreenMode
                )
            }
        }

    fun setChangeGoalTargetMode(isChangeGoalTargetMode: Boolean) =
        viewModelScope.launch(dispatchers.immediate) {
            setState {
                copy(
                    isChangeGoalTargetMode = isChangeGoalTargetMode
                )
            }
        }

    fun setRestoreState(isRestoreState: Boolean) =
        viewModelScope.launch(dispatchers.immediate) {
            setState {
                copy(
                    isRestoreState = isRestoreState
                )
            }
        }

    internal fun updateAmountRelatedUIStates(
        amount: Double,
        amountError: GoalTargetAmountError
    ) {
        // isNoError is derived from amountError here, so the two fields cannot disagree.
        updateState {
            copy(
                targetGoalBalance = amount,
                amountError = amountError,
                isNoError = amountError == GoalTargetAmountError.NO_ERROR
            )
        }
    }

    /**
     * Checks run in order: over the limit, exactly zero, then at or below the current balance.
     * With a card balance of 4000 and savings of 500, 22000 exceeds 21000 and is over the limit,
     * while 300 is below the goal balance. While the card balance is NaN, the limit check is
     * always false.
     */
    internal fun validateAmountValue(amount: Double = state.value.targetGoalBalance) {
        val errorState: GoalTargetAmountError =
            if (amount > maxAccountLimit - this.state.value.availableBalance) {
                GoalTargetAmountError.AMOUNT_OVER_MAX_ALLOWED_BALANCE
            } else if (amount == 0.0) {
                GoalTargetAmountError.AMOUNT_NON_ZERO
            } else if (amount <= this.state.value.currentGoalBalance) {
                GoalTargetAmountError.AMOUNT_BELOW_GOAL_BALANCE
            } else {
                GoalTargetAmountError.NO_ERROR
            }

        updateAmountRelatedUIStates(
            amount = amount,
            amountError = errorState
        )
    }

    fun setAmount(amount: Double) {
        validateAmountValue(amount)
    }

    fun setGoalTarget(acceptZeroBalance: Boolean = false) = viewModelScope.launch(dispatchers.immediate) {
        // acceptZeroBalance bypasses validation so the current target is posted as is.
        if (isGoalAmountValid(state.value.targetGoalBalance) || acceptZeroBalance) {
            postUserGoalTargetFlow(
                state.value.targetGoalBalance
            ).collect {
                // Navigation waits for the post's emission: it goes back in change or
                // from-goal-screen mode, and otherwise goes on to auto-savings setup.
                if (state.value.isChangeGoalTargetMode || state.value.isSetGoalTargetFromGoalScreenMode) {
                    sendEvent(GoalTargetSetUpSavingsEvents.GoBack(skipUpdate = false))
                } else {
                    sendEvent(
                        GoalTargetSetUpSavingsEvents.ShowAutoSavingsSetUp(skipUpdate = false)
                    )
                }
            }
        } else {
            // An unset (NaN) target is reset to zero
            if (state.value.targetGoalBalance.isNaN()) {
                setState { copy(targetGoalBalance = 0.0) }
            }
        }

    }

    fun updateGoalAmount(goalAmount: String) =
        viewModelScope.launch {
            setState {
                // A blank input gives 0.0; otherwise the first character is dropped before
                // parsing, so "X250.5" becomes 250.5, and any unparsable rest falls back to 0.0.
                val targetGoalBalance = if (goalAmount.isBlank()) 0.0
                else runCatching { goalAmount.subSequence(1, goalAmount.length).toString().toDouble() }
                    .getOrDefault(0.0)
                copy(
                    targetGoalBalance = targetGoalBalance
                )
            }
        }


    fun skipGoalTargetSetup() = viewModelScope.launch {
        // Outside change mode nothing is posted and setup is skipped. In change mode the target is
        // cleared locally, a zero target is posted with isEnabled false, and RemoveGoalTarget
        // follows the response.
        if (!state.value.isChangeGoalTargetMode)
            sendEvent(GoalTargetSetUpSavingsEvents.ShowAutoSavingsSetUp(skipUpdate = true))
        else {
            setState { copy(targetGoalBalance = 0.0) }
            postUserGoalTargetFlow(0.0, isEnabled = false).collect {
                sendEvent(GoalTargetSetUpSavingsEvents.RemoveGoalTarget)
            }
        }
    }

    fun logout() {
        // GoToLogin is sent only after logout returns normally.
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(GoalTargetSetUpSavingsEvents.GoToLogin)
        }
    }
}
