/*
 * Loads backup-balance cash advance data, account balances, primary card status, cash advance
 * history and help content as flows that run on the io dispatcher inside viewModelScope, and folds
 * each result into one immutable state through copy. Every apiService call sets isLoading when it
 * starts and clears it when it completes, and all of them share that one flag. Failures are either
 * logged or sent as BackupBalanceError events. getCardStatus starts getBalanceDetails after the
 * first card arrives, and getCashAdvanceDetails hands its payload to updateCashAdvanceDetail to
 * build the per-advance details.
 */
package com.jaltatix.core.viewmodel.backupbalance

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CashAdvanceResponseData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.toLocal
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import timber.log.Timber
import kotlin.math.abs

/**
 * BackupBalanceViewModel for managing the backup balance
 */
class BackupBalanceViewModel(
        private val apiService: ApiService,
        private val contentfulClient: ContentfulClient,
        private val dispatchers: DispatcherProvider,
        private val preferences: PreferenceService
) : MviBaseViewModel<BackupBalanceViewModelState, BackupBalanceEvent>(BackupBalanceViewModelState()) {

    /**
     * Each amount is taken from the absolute balance, so a negative balance counts the same as a
     * positive one. With amountRequested 100 and balance -30, the state gets outstandingBalance 30
     * and paidAmount 100 - 30 = 70. isBalanceAvailable is true for any nonzero balance, and
     * missing amounts count as 0.0.
     */
    fun getBackupBalanceDetails() = apiService.getBackupBalanceCashAdvanceDetails()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { data ->
                updateState {
                    // A missing or zero eligible amount falls back to 50.0
                    var eligibleAmount = data.data.cashAdvanceDetails?.eligibleAmount?.toDouble() ?: 0.0
                    if (eligibleAmount==0.0) {
                        eligibleAmount = 50.0
                    }
                    copy(
                        isEligible = data.data.cashAdvanceDetails?.isEligible == true,
                        isBalanceAvailable = abs(data.data.cashAdvanceDetails?.balance
                            ?: 0.0) > 0.0,
                        cashAdvanceAmount = UsdFormattedMoneyAmount(eligibleAmount),
                        remainingBalance = UsdFormattedMoneyAmount(data.data.cashAdvanceDetails?.cashAdvance?.amountRequested
                            ?: 0.0),
                        paidAmount = UsdFormattedMoneyAmount((data.data.cashAdvanceDetails?.cashAdvance?.amountRequested
                            ?: 0.0) - abs(data.data.cashAdvanceDetails?.balance
                            ?: 0.0)),
                        outstandingBalance = UsdFormattedMoneyAmount(abs(data.data.cashAdvanceDetails?.balance
                            ?: 0.0))
                    )
                }
                // Sent after the state update and once for every emission; it reports whether the
                // response holds a cashAdvance object at all, whatever its status.
                sendEvent(BackupBalanceEvent.BackupBalanceDetailsFetched(data.data.cashAdvanceDetails?.cashAdvance != null))
            }
            .catch { e ->
                Timber.d(e)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Only the first emission is used. A response with no data or no balances is dropped by
     * mapNotNull, so the state is left unchanged, and a missing card balance is shown as 0.0.
     */
    internal fun getBalanceDetails() = apiService.getBalancesFlow()
        .onStart {
            setState { copy(isLoading = true) }
        }
        .onCompletion {
            setState { copy(isLoading = false) }
        }
        .take(1)
        .mapNotNull { it.data?.balances }
        .onEach { balance ->
            updateState {
                copy(
                    pfCardBalance = UsdFormattedMoneyAmount(balance.card ?: 0.0)
                )
            }
        }
        .catch { e -> sendEvent(BackupBalanceEvent.BackupBalanceError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)


    /**
     * Looks up the card for preferences.userId and reads only the first emission. The card counts
     * as inactive only when its status is CLOSED or SUSPENDED.
     */
    fun getCardStatus() = apiService.loadPrimaryCard(preferences.userId)
        .onStart {
            setState { copy(isLoading = true) }
        }
        .onCompletion {
            setState { copy(isLoading = false) }
        }
        .take(1)
        .onEach { data ->
            setState {
                copy(
                    isPrimaryCardInActive = data.status == Card.CardStatus.CLOSED || data.status == Card.CardStatus.SUSPENDED
                )
            }
            // Launches a separate collection in viewModelScope without waiting for it, so the
            // balance fetch runs alongside this flow instead of after it.
            getBalanceDetails()
        }
        .catch { e -> sendEvent(BackupBalanceEvent.BackupBalanceError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)


    /**
     * The argument is passed to the API unchanged, and every emission replaces the whole details
     * object.
     */
    fun getCashAdvanceDetails(ting: String) = apiService.getCashAdvanceDetails(ting)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { data ->
                updateCashAdvanceDetail(data.data.cashAdvanceDetails)
            }
            .catch { e -> sendEvent(BackupBalanceEvent.BackupBalanceError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getCashAdvanceList() = apiService.getCashAdvanceList()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { data ->
                updateState {
                    copy(
                        backupRepayments = data.data.cashAdvanceList.sortedBy { it.createdAt.toLocal() }.reversed()
                    )
                }
            }
            .catch { e -> sendEvent(BackupBalanceEvent.BackupBalanceError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Help content does not touch isLoading, and a failure is only logged, so the earlier
     * helpContent stays in place.
     */
    fun getHelpScreenContent(screenName: HelpScreenName) = contentfulClient.getHelpScreenFlow(screenName)
            .onEach { screenContent ->
                setState {
                    copy(
                            helpContent = screenContent.helpTopics
                    )
                }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * A null argument sets backupBalanceCashAdvanceDetails to null, which clears any earlier
     * details.
     */
    fun updateCashAdvanceDetail(cashAdvanceDetails: CashAdvanceResponseData?) = updateState {
        val details = cashAdvanceDetails?.let { data ->
            val isClosed = data.cashAdvance?.status?.let { status -> status == "completed" } == true
            val loanDisbursedAmount = data.cashAdvance?.amountRequested ?: 0.0
            val loanRemainingAmount = abs(data.balance ?: 0.0)
            val loanDisbursedOn = data.cashAdvance?.createdAt.toLocal()
            // The close date is the creation time of the latest transaction and is set even while
            // the advance is open. last() needs at least one transaction and throws
            // NoSuchElementException on an empty list.
            val loanClosedOn = data.transactions.sortedBy { it.createdAt }.last().createdAt.toLocal()
            // Keeps only entries with ledgerTypeId 2. It reverses the order the server returned
            // them in, not the sorted order used for the close date.
            val listRepaymentTransaction = data.transactions.filter { it.ledgerTypeId == 2 }.reversed()

            BackupBalanceCashAdvanceDetails(
                isClosed = isClosed,
                loanDisbursedAmount = UsdFormattedMoneyAmount(loanDisbursedAmount),
                loanRemainingAmount = UsdFormattedMoneyAmount(loanRemainingAmount),
                loanDisbursedOn = loanDisbursedOn,
                loanClosedOn = loanClosedOn,
                listRepaymentTransaction = listRepaymentTransaction
            )
        }

        copy(backupBalanceCashAdvanceDetails = details)
    }
}
