/*
 * Drives the savings list screen by loading balances, purses, purse transactions, the auto-savings
 * percentage and the goal target from ApiService flows. Results are written into
 * SavingsListViewModelState, and one-off SavingsListEvent values are emitted. Each loader launches
 * its own flow in viewModelScope, and any thrown exception becomes SavingsListError; most loaders
 * also toggle showLoading on start and completion. The main path runs getPrimaryCard, then
 * getPurseData, getPurseTransactions and showSavings, and ends in onDataLoaded, which fills the
 * state's adapter with a date-grouped list. The init block subscribes to state properties that
 * start further fetches and mirror values into PreferenceService.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.services.balancesFlow
import com.jaltatix.core.services.pursesFlow
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.LogoutUser
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.OnEmptyDataLoaded
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.SavingsListError
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowAutoSavingsSetUp
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowChangeGoalTargetSetUp
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowDividerForTransactions
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowGoalDeprecationCard
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowHelpTopic
import com.jaltatix.core.viewmodel.savings.SavingsListEvent.ShowSetGoalTarget
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * contentfulClient and autoSavingsHelpTopicContentfulId are plain constructor parameters, not
 * properties, so only the init block can read them; that is why they are passed on to
 * fetchAutoSavingsHelpTopic.
 */
class SavingsListViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val sessionManager: SessionManager,
    private val preferenceService: PreferenceService,
    contentfulClient: ContentfulClient,
    private val featureFlagService: FeatureFlagService,
    autoSavingsHelpTopicContentfulId: String
) :
    MviBaseViewModel<SavingsListViewModelState, SavingsListEvent>(
        SavingsListViewModelState()
    ) {

    /**
     * Only the first balances response is used; take(1) completes the flow, so onCompletion clears
     * showLoading after that response.
     */
    fun getBalanceDetails(): Job {
        // take(1) runs before mapNotNull, so if the first response carries no balances, nothing is
        // updated or sent, and there is no second chance.
        return apiService.balancesFlow
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }
            .take(1)
            .mapNotNull { response -> response.data?.balances }
            .onEach { balances ->
                if (balances.goalDeprecationInfo != null &&
                    featureFlagService.isFeatureFlagActive(FeatureFlag.GOALS_DEPRECATION)
                ) {
                    // The deprecation card replaces the goal balance update for this response; a
                    // missing closure date is sent as an empty string.
                    sendEvent(ShowGoalDeprecationCard(balances.goalDeprecationInfo?.closureDate.orEmpty()))
                } else {
                    // Reached when there is no deprecation info or the GOALS_DEPRECATION flag is
                    // off; a missing goalInfo or goal_balance gives 0.0.
                    updateState { copy(goalBalance = balances.goalInfo?.goal_balance ?: 0.0) }
                }
            }
            .catch { e -> sendEvent(SavingsListError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Launched only from init, when both isAutoSavingsEnabled and isSavingsControlGroup are true;
     * each emitted topic is stored in state.
     */
    private fun fetchAutoSavingsHelpTopic(contentfulClient: ContentfulClient, autoSavingsHelpTopicContentfulId: String) =
        contentfulClient.getHelpScreenByIdFlow(autoSavingsHelpTopicContentfulId)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }
            .onEach { topic ->
                setState { setAutoSavingsHelpTopic(topic) }
            }
            .catch { e -> sendEvent(SavingsListError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Returns a cold flow that does nothing until a caller collects it, and it has no catch of its
     * own. A null response or null percent maps to 0.0, and every value is stored in state as a
     * side effect.
     */
    private fun fetchAutoSavingsInfoFlow(apiService: ApiService): Flow<Double> =
        apiService.getAutoSavingsInfoFlow()
            .map { data -> data?.percent?.let { Percent.toDouble(it) } ?: 0.0 }
            .onEach { d -> setState { setAutoSavingsPercent(d) } }

    fun getAutoSavingDetails() {
        // The pair built here is not used; the useful work is the state updates inside each
        // source's onEach, and combine makes both sources collect together under one catch.
        combine(
            fetchAutoSavingsInfoFlow(apiService),
            fetchTargetGoalBalanceFlow(apiService),
            { autoSavingsPercent, targetGoalBalance -> Pair(autoSavingsPercent, targetGoalBalance) }
        ).catch { e ->
            sendEvent(SavingsListError(e))
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Emissions without a targetAmount are dropped, so the state keeps its previous target.
     * sessionManager.userId is read when this method is called.
     */
    private fun fetchTargetGoalBalanceFlow(apiService: ApiService): Flow<Double> =
        apiService.getUserGoalTargetFlow(sessionManager.userId)
            .mapNotNull { data -> data.data?.goalTargetResponseData?.targetAmount }
            .onEach { d -> setState { setTargetGoalAmount(d) } }

    fun getPrimaryCard(isForUPC: Boolean = false) {
        // If the session already holds primaryCard.ting, the card request is skipped and purses
        // load at once.
        if (sessionManager.primaryCard.ting != null) {
            getPurseData(isForUPC)
        } else {
            // getPurseData is started once for every emission of loadPrimaryCard, each time as a
            // new job.
            apiService.loadPrimaryCard(sessionManager.userId)
                .onStart { setState { copy(showLoading = true) } }
                .onCompletion { setState { copy(showLoading = false) } }
                .onEach { getPurseData(isForUPC) }
                .catch { e -> sendEvent(SavingsListError(e)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun getPurseData(isForUPC: Boolean = false): Job =
        apiService.pursesFlow
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion {
                setState { copy(showLoading = false) }
                // Transactions are reloaded once the purses request has finished, also after a failure
                getPurseTransactions(isForUPC)
            }
            .onEach { data ->
                setState {
                    // Missing goal_info or payment_card balances become 0.0; for example, a null
                    // goal_info gives goalBalance = 0.0 while cardBalance still takes the card's
                    // balance.
                    copy(
                        showLoading = false,
                        goalBalance = data.goal_info?.goal_balance ?: 0.0,
                        cardBalance = data.payment_card?.balance ?: 0.0,
                        pursesResponseData = data
                    )
                }
                // getPurseTransactions only launches a job and returns, so the next line runs
                // before any transactions arrive.
                getPurseTransactions(isForUPC)
                // Stores the transactions embedded in the purses response; the list shown on
                // screen comes from the separate purseTransactionsFlow through showSavings.
                setState { copy(purseTransactions = data.purse_transactions) }
            }
            .catch { e ->
                sendEvent(SavingsListError(e))
            }
            .flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * isForUPC selects between all transactions and only the settled purse-to-card ones before
     * showSavings builds the list.
     */
    private fun getPurseTransactions(isForUPC: Boolean = false): Job = apiService.purseTransactionsFlow
        .onStart {
            setState { copy(showLoading = true) }
        }
        .onCompletion {
            setState { copy(showLoading = false) }
        }
        .catch { e ->
            sendEvent(SavingsListError(e))
        }
        .flowOn(dispatchers.io)
        .onEach { response ->
            val transactions = response.purseTransactions.orEmpty()
            // Example: of three transactions, only one is a settled PURSE_TO_CARD transfer; with
            // isForUPC only that one is shown, otherwise all three are.
            val savings = transactions.filter { trn ->
                trn.transferTypeFromString == TransferType.PURSE_TO_CARD && trn.isSettled
            }
            // A null purseTransactions becomes an empty list, which makes showSavings send
            // OnEmptyDataLoaded.
            showSavings(transactions = if (isForUPC) savings else transactions)
        }
        .flowOn(dispatchers.immediate).launchIn(viewModelScope)

    init {
        // Passes true only while showUPCIntroduction is true and the goals intro is not done; once
        // isGoalsIntroDone turns true, it passes false.
        collectStateProperties(
            SavingsListViewModelState::showUPCIntroduction,
            SavingsListViewModelState::isGoalsIntroDone
        ) { pair ->
            updateState { setShowUPCIntroduction(pair.first && !pair.second) }
        }

        // Each time both values are true together, a new help-topic fetch is launched.
        collectStateProperties(
            SavingsListViewModelState::isAutoSavingsEnabled,
            SavingsListViewModelState::isSavingsControlGroup
        ) { pair ->
            if (pair.first && pair.second) {
                fetchAutoSavingsHelpTopic(contentfulClient, autoSavingsHelpTopicContentfulId)
            }
        }

        collectStateProperties(
            SavingsListViewModelState::isGoalAutoSavingsButtonEnabled,
            SavingsListViewModelState::isSavingsTreatmentGroup
        ) { pair ->
            if (pair.first && pair.second) {
                // Same load as getAutoSavingDetails, gated on the treatment group and the goal
                // auto-savings button.
                combine(
                    fetchAutoSavingsInfoFlow(apiService),
                    fetchTargetGoalBalanceFlow(apiService),
                    { autoSavingsPercent, targetGoalBalance -> Pair(autoSavingsPercent, targetGoalBalance) }
                ).catch { e ->
                    sendEvent(SavingsListError(e))
                }.flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }

        // Funding details are computed only when both numbers are real; while either is NaN, the
        // previous details stay.
        collectStateProperties(
            { Percent.toDouble(it.autoSavingsPercent) },
            SavingsListViewModelState::targetGoalBalance
        ) { (autoSavingsPercent, targetGoalAmount) ->
            if (!autoSavingsPercent.isNaN() && !targetGoalAmount.amount.isNaN()) {
                setState { setAutoSavingsFundingDetails(autoSavingsPercent, targetGoalAmount) }
            }
        }

        // NaN targets are not persisted, so the stored preference keeps its last real value.
        collectStateProperty(SavingsListViewModelState::targetGoalBalance) { targetGoalAmount ->
            if (!targetGoalAmount.amount.isNaN()) {
                preferenceService.targetGoalBalance = targetGoalAmount.amount
            }
        }

        collectStateProperty(SavingsListViewModelState::autoSavingsPercent) { autoSavingsPercent ->
            if (!autoSavingsPercent.isZeroPercent) {
                preferenceService.autoSavingsPercent = Percent.toDouble(autoSavingsPercent)
            }
        }

        // The three flags are read once, at construction, so later flag changes do not reach this
        // view model.
        updateState {
            copy(
                isSavingsControlGroup = featureFlagService.isFeatureFlagActive(FeatureFlag.AUTO_SAVINGS_CONTROL_GROUP),
                isSavingsTreatmentGroup = featureFlagService.isFeatureFlagActive(FeatureFlag.AUTO_SAVINGS_TREATMENT_GROUP),
                isAutoSavingsEnabled = featureFlagService.isFeatureFlagActive(FeatureFlag.AUTO_SAVINGS)
            )
        }

        // Mirrors every change of isGoalsIntroDone into preferences, including the value loaded on
        // the next line.
        collectStateProperty(SavingsListViewModelState::isGoalsIntroDone) { isUPCIntroDone ->
            preferenceService.isUPCGoalsIntroDone = isUPCIntroDone
        }
        updateState { copy(isGoalsIntroDone = preferenceService.isUPCGoalsIntroDone) }
    }

    fun updateAmountToSend(amountToSend: Double) {
        // Equal amounts are allowed. With a card balance of 50.0, sending 50.0 is fine and 50.01
        // sets isAmountLimitExceeded.
        val isGreater = amountToSend > getFromBalance()
        updateState {
            copy(amountToSend = amountToSend, isAmountLimitExceeded = isGreater)
        }
    }

    /**
     * The source balance follows the transfer direction: CARD_TO_PURSE uses the card balance and
     * PURSE_TO_CARD the goal balance. Any other type gives 0.0, so updateAmountToSend flags every
     * positive amount as over the limit.
     */
    fun getFromBalance(): Double = when (state.value.goalTransferType) {
        TransferType.CARD_TO_PURSE -> state.value.cardBalance
        TransferType.PURSE_TO_CARD -> state.value.goalBalance
        else -> 0.0
    }

    /**
     * The percent refresh is launched in viewModelScope rather than as a child of this job, so
     * cancelling the returned Job does not stop it.
     */
    fun onResume(): Job = viewModelScope.launch {
        if (state.value.isGoalAutoSavingsButtonEnabled && state.value.isSavingsTreatmentGroup) {
            fetchAutoSavingsInfoFlow(apiService)
                .catch { e -> sendEvent(SavingsListError(e)) }
                .launchIn(viewModelScope)
        }

        // Reloads purses, which in turn reloads transactions and the list.
        getPurseData()
    }

    fun updateGoalsIntroDone() {
        // Written directly as well as through the isGoalsIntroDone collector in init.
        preferenceService.isUPCGoalsIntroDone = true
        updateState { copy(isGoalsIntroDone = true) }
    }

    fun updateGoalTransferType(goalTransferType: TransferType) {
        updateState { copy(goalTransferType = goalTransferType) }
    }

    fun onDataLoaded(items: List<Any>) {
        // items mixes LocalDate headers with PurseTransactions, so the adapter's delegates must
        // handle both types.
        state.value.savingsAccountTransactionListAdapter.set(items) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    fun showHelpTopic() {
        sendEvent(ShowHelpTopic)
    }

    /**
     * LogoutUser is sent only after apiService.logout() returns; if it throws, no event is sent.
     */
    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(LogoutUser)
    }

    fun showChangeGoalTargetSetUp() {
        sendEvent(ShowChangeGoalTargetSetUp)
    }

    fun showAutoSavingsSetUp() {
        sendEvent(ShowAutoSavingsSetUp)
    }

    fun showSavings(transactions: List<PurseTransactions>) {
        // Example: transactions on days 5, 3 and 5 give the distinct days 3 and 5, which reverse
        // to 5 then 3. Transactions without trans_date match no day and are left out.
        var dates = transactions.mapNotNull { it.trans_date?.toLocalDate() }
        dates = dates.distinct().sorted().toMutableList()
        dates.reverse()
        val datesAndSavings = arrayListOf<Any>()

        // Each date is followed by the transactions made on it, newest date first
        for (date in dates) {
            datesAndSavings.add(date)
            // Within one day, transactions keep their input order.
            val savings = transactions.filter { it.trans_date?.toLocalDate() == date }
            for (saving in savings) {
                datesAndSavings.add(saving)
            }
        }
        // When the list is empty, the adapter is not touched, so it keeps whatever items it held
        // before.
        if (datesAndSavings.isNotEmpty()) {
            sendEvent(ShowDividerForTransactions)
            onDataLoaded(datesAndSavings)
        } else sendEvent(OnEmptyDataLoaded)
    }

    fun showSetGoalTarget() {
        sendEvent(ShowSetGoalTarget)
    }

    fun updateShowTransactionDetail(transaction: PurseTransactions?) {
        // Passing null is allowed by the signature and is handed straight to the state.
        updateState { setShowTransactionDetail(transaction) }
    }

    fun addDelegateToAdapter(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Delegates go into the adapter held in state; call this before onDataLoaded so that each
        // item type has a delegate to render it.
        state.value.savingsAccountTransactionListAdapter.delegatesManager.addDelegate(delegate)
    }

}
