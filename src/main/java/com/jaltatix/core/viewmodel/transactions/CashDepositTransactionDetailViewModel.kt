/*
 * Backs a cash deposit transaction detail screen, keeping one state that is copied on each change
 * and sending one-off events. getHelpScreen loads a help topic by id, and loadTransactionDetails
 * wraps a given transaction in a flow. Both set isLoading on start and clear it on success or
 * upstream error, run upstream work on the io dispatcher and live in viewModelScope.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import timber.log.Timber
import java.util.Locale

class CashDepositTransactionDetailViewModel(
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<CashDepositTransactionDetailViewModelState, CashDepositTransactionDetailEvent>(
        CashDepositTransactionDetailViewModelState(),
    ) {
    fun getHelpScreen(contentfulId: String): Job {
        return contentfulClient.getHelpScreenByIdFlow(id = contentfulId)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .catch { setState { copy(isLoading = false) } }
            .onEach { topic ->
                setState { copy(isLoading = false) }
                // Runs only after a successful emission; anything thrown here skips the first
                // catch, which sits upstream, and is logged by the catch below.
                sendEvent(CashDepositTransactionDetailEvent.OnHelpTopicLoaded(topic))
            }
            .catch {
                Timber.e(it)
            }
            .flowOn(dispatchers.io)
            .launchIn(scope = viewModelScope)
    }

    fun loadTransactionDetails(transaction: Transaction?): Job {
        // A null transaction is dropped by mapNotNull, so updateTransaction is never called for
        // it.
        return flow { emit(transaction) }
            .onStart {
                setState { copy(isLoading = true) }
            }
            .catch { setState { copy(isLoading = false) } }
            .mapNotNull { it }
            .onEach { transaction ->
                updateTransaction(transaction)
                setState { copy(isLoading = false) }
            }
            .flowOn(dispatchers.io)
            .launchIn(scope = viewModelScope)
    }

    fun onGoBackOptionSelected() {
        sendEvent(CashDepositTransactionDetailEvent.OnGoBack)
    }

    internal suspend fun updateTransaction(transaction: Transaction) {
        setState {
            // A null amount counts as 0.0, so it is not negative. The status has its first
            // character title-cased in the default locale, so "pending" becomes "Pending", and a
            // null status becomes empty.
            copy(
                isNegative = (transaction.amount ?: 0.0) < 0.0,
                status = transaction.status.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                amount = MoneyUtil.formatAmountNoCurrency(transaction.amount),
                date = TimeUtils.toMediumDisplayDate(transaction.transactionDate),
                description = transaction.description.orEmpty(),
            )
        }
    }
}
