/*
 * Loads and presents a user's card account data: the balance or the overdraft details,
 * transactions for a date range split into posted and pending, and help content for an outage.
 * Each loader turns a service flow into a Job in viewModelScope whose upstream work runs on the io
 * dispatcher. Each loader also sets showLoading on start and clears it on completion. Results go
 * out as one-shot events, while loading, overdraft and logout status live in state. Both list
 * adapters are reached through state.value, so the setters act on whichever adapter instances the
 * current state holds. fetchAccountInfo picks overdraft or balance by feature flag, and a failed
 * overdraft load falls back to the balance.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.toOverdraftTransactionCardUI
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

import java.util.Locale

import timber.log.Timber

class TransactionsViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<TransactionsViewModelState, TransactionsEvent>(TransactionsViewModelState()) {

    /**
     * Adds the delegate to the delegate manager of the adapter held in the current state; each
     * call adds one more delegate.
     */
    fun setCheckingBalanceDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.checkingBalanceListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setTransactionDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.transactionsListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setDataToTransactionsListAdapter(items: List<Any>) {

        // The adapter's set receives a factory that builds a RecyclerViewDiffUtilForAny from the
        // previous and new item lists.
        state.value.transactionsListAdapter.set(items) { oldItems, newItems ->
            RecyclerViewDiffUtilForAny(
                oldItems,
                newItems
            )
        }
    }

    fun setDataToBalanceListAdapter(items: List<Any>) {

        state.value.checkingBalanceListAdapter.set(items) { oldItems, newItems ->
            RecyclerViewDiffUtilForAny(
                oldItems,
                newItems
            )
        }
    }

    fun showTransaction(transaction: Transaction) {
        sendEvent(TransactionsEvent.ShowCardTransactionDetails(transaction))
    }

    /**
     * The first catch clears loading and rethrows, so the second catch, placed after onEach, turns
     * both upstream failures and an onEach failure (such as the NullPointerException from !! when
     * data is null) into a TransactionsError event.
     */
    fun getBalance(): Job {
        return apiService
            .getBalancesFlow()
            .onStart {
                setState {
                    copy(showLoading = true)
                }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .catch {
                setState {
                    copy(showLoading = false)
                }
                // Rethrowing passes the error on to the lower catch, which sends the
                // TransactionsError event.
                throw it
            }
            .onEach { response ->
                val bal = MoneyUtil.formatAmountNoCurrency(response.data!!.balances.card)
                sendEvent(TransactionsEvent.BalanceLoaded(bal))
            }
            .catch {
                sendEvent(TransactionsEvent.TransactionsError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * An upstream failure stops at the first catch, which starts a balance load instead of
     * reporting an error; the second catch only sees failures thrown inside onEach.
     */
    fun getOverdraft(): Job {
        return apiService.getOverdraft()
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .catch {
                setState { copy(showLoading = false) }
                // getBalance launches its own Job, separate from the Job this method returns, so
                // cancelling that Job does not cancel the fallback.
                getBalance()
            }
            .onEach { overdraft ->
                setState {
                    copy(overdraftInfo = overdraft.overdraft.toOverdraftTransactionCardUI())
                }
            }
            .catch {
                sendEvent(TransactionsEvent.TransactionsError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getFilteredTransactionByStatus(
        transactions: Array<Transaction>,
        status: String
    ): List<Transaction> {
        // The status is lowercased before comparing, so the argument must already be lowercase:
        // "POSTED" matches "posted", and a null status never matches.
        return transactions.filter { it.status?.lowercase(Locale.getDefault()) == status }
    }

    fun applyFilter(
        filter: TransactionFilter = TransactionFilter()
    ) {

        // The filter is stored first because updateFilterRange reads it back from state.
        updateState {
            copy(filter = filter)
        }

        // Without dates in the filter, the last month up to today is loaded
        var end = LocalDate.now()
        // Each missing end defaults separately: with only filter.start set, the range runs from
        // that start to today.
        var start = end.minusMonths(1)
        filter.start?.let { start = it }
        filter.end?.let { end = it }
        updateFilterRange()
        // launchIn starts its own coroutine in viewModelScope, so this outer coroutine finishes as
        // soon as the flow is launched.
        viewModelScope.launch {
            apiService
                .getTransactionswithStatusFlow(start, end, "all")
                .onStart {
                    setState { copy(showLoading = true) }
                }
                .onCompletion { setState { copy(showLoading = false) } }
                .catch {
                    setState { copy(showLoading = false) }
                    throw it
                }
                .onEach { response ->
                    val transactions = response.transactions
                    // Both lists come from one response; a transaction whose status is neither
                    // "posted" nor "pending" appears in no event.
                    val postedTransactions = getFilteredTransactionByStatus(transactions, "posted")
                    sendEvent(
                        TransactionsEvent.OnTransactionsUpdated(
                            postedTransactions.reversed(),
                            CardTransactionType.POSTED
                        )
                    )

                    val pendingTransactions = getFilteredTransactionByStatus(transactions, "pending")
                    sendEvent(
                        TransactionsEvent.OnTransactionsUpdated(
                            pendingTransactions.reversed(),
                            CardTransactionType.PENDING
                        )
                    )

                    // This event carries both lists reversed again, with pending first and posted
                    // second.
                    sendEvent(
                        TransactionsEvent.OnTransactionsLoaded(
                            pendingTransactions.reversed(),
                            postedTransactions.reversed()
                        )
                    )
                }
                .catch {
                    sendEvent(TransactionsEvent.TransactionsError(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns text only when both filter ends are set; otherwise it returns null, and
     * updateFilterRange sends no event.
     */
    private fun getFilterRange(): String? {
        return state.value.run {
            if (filter.start != null && filter.end != null) {
                "${TimeUtils.toMediumDisplayDate(filter.start!!)} - ${TimeUtils.toMediumDisplayDate(filter.end!!)}"
            } else {
                null
            }
        }
    }

    private fun updateFilterRange() {
        getFilterRange()?.let { sendEvent(TransactionsEvent.OnFilterRangeUpdated(it)) }
    }

    fun fetchAccountInfo() {
        if (isOverdraftEnabled()) {
            getOverdraft()
        } else {
            getBalance()
        }
    }

    fun logout(): Job {
        // shouldLogoutUser is set only after apiService.logout returns; if that call throws, the
        // flag stays unchanged.
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }
    }

    /**
     * Failures here are only logged through Timber; no error event is sent.
     */
    fun openServiceUnavailableHelpTopic(id: String): Job {
        return contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .catch {
                setState { copy(showLoading = false) }
            }
            .onEach { response ->
                sendEvent(TransactionsEvent.OnHelpTopicFetched(response))
            }
            .catch { Timber.e(it.localizedMessage) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun isSpendInsightsIntroShown(): Boolean {
        return preferenceService.isSpendInsightsIntroShown
    }

    fun isCardTransactionServiceDisabled(): Boolean {
        // Reads the second entry of featuresEnabled and returns true only when cardTransactions is
        // explicitly false; a null anywhere in the chain or a list shorter than two entries yields
        // false.
        return preferenceService.androidConfigs.maintenance?.featuresEnabled?.getOrNull(1)
            ?.transactions?.cardTransactions == false
    }

    fun isOverdraftEnabled(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)
    }
}
