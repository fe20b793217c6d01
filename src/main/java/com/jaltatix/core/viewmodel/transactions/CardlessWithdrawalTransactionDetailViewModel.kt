/*
 * Drives a cardless-withdrawal transaction detail screen. It loads detail data and help content as
 * flows, folds their results into state through setState copies, and reports one-off outcomes such
 * as help topics, navigation and errors through sendEvent. Both loaders run their upstream on the
 * io dispatcher and are launched in viewModelScope, so they end with the view model. They turn
 * isLoading on at start and off on success or failure. The cancel-flow handler reads the current
 * state, so it relies on an earlier details load having filled transferTing and totalAmount.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class CardlessWithdrawalTransactionDetailViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CardlessWithdrawalTransactionDetailViewModelState, CardlessWithdrawalTransactionDetailEvent>(
    initialState = CardlessWithdrawalTransactionDetailViewModelState()
) {

    companion object {
        /**
         * Matched against the lowercased transaction description; a description that contains it
         * blocks cancelling.
         */
        const val FEE_DESCRIPTION = "fee"
    }

    fun getHelpScreen(
        contentfulId: String,
    ): Job {
        return contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart {
                setState {
                    copy(isLoading = true)
                }
            }
            .catch {
                // This first catch only sees failures of the help-screen flow itself, so a failed
                // load just ends loading, with no event.
                setState {
                    copy(isLoading = false)
                }
            }
            .onEach { topic ->
                setState {
                    copy(isLoading = false)
                }
                // Failures thrown here, or while setting state, pass this stage's upstream catch
                // and are only logged by the later one.
                sendEvent(CardlessWithdrawalTransactionDetailEvent.OnHelpTopicLoaded(topic))
            }
            .catch { t ->
                Timber.e(t)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun loadTransactionDetails(
        transaction: Transaction?
    ): Job {
        // A null transaction or a null reference id sends an empty id to the request.
        return apiService.getCardlessWithdrawalTransactionDetails(
            transactionId = (transaction?.txnReferenceId).orEmpty(),
        )
            .onStart {
                setState {
                    copy(
                        isLoading = true,
                    )
                }
            }
            .catch {
                // If the request fails, the screen falls back to the passed-in transaction's
                // fields, and no TransactionDetailError is sent. Status gets its first letter
                // title-cased, so pending becomes Pending. A null amount counts as 0.0, which
                // makes positiveValue false.
                setState {
                    copy(
                        isLoading = false,
                        category = transaction?.category,
                        status = transaction?.status?.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        },
                        description = transaction?.description,
                        transactionDate = TimeUtils.toMediumDisplayDate(transaction?.transactionDate),
                        positiveValue = (transaction?.amount ?: 0.0) > 0.0,
                        resultDateTime = transaction?.transactionDate,
                    )
                }
            }
            .onEach { response ->
                setState {
                    // Missing response fields default to empty or 0.0. canCancel needs the
                    // server's canCancel and a description without fee. A description of ATM Fee
                    // gives false. A null description also gives false, because null == false is
                    // false.
                    copy(
                        transferTing = response.data?.transferTing.orEmpty(),
                        amount = response.data?.amount ?: 0.0,
                        fee = response.data?.fee ?: 0.0,
                        totalAmount = response.data?.totalAmount ?: 0.0,
                        canCancel = response.data?.canCancel == true &&
                                transaction?.description?.lowercase(Locale.ROOT)
                                    ?.contains(FEE_DESCRIPTION) == false,
                        atmCashOutTransactionStatus = response.data?.canCancel == true,
                        isLoading = false,
                    )
                }
            }
            .catch { t ->
                Timber.d(t)
                // Reached only for failures after the first catch, such as in the onEach mapping,
                // which are logged and reported as an event.
                sendEvent(
                    CardlessWithdrawalTransactionDetailEvent.TransactionDetailError(
                        t
                    )
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun logout(): Job {
        // isLoggedOut is set only after logout returns; if logout throws, the state stays
        // unchanged.
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(isLoggedOut = true) }
        }
    }

    fun onEnterCancelTransactionFlowOptionSelected() {
        // This is a snapshot of the last stored state. The total is made positive before
        // formatting, so -50.0 becomes 50.0.
        val currentState = state.value
        sendEvent(
            CardlessWithdrawalTransactionDetailEvent.OnEnterCancelTransactionFlow(
                transferTing = currentState.transferTing,
                totalAmount = MoneyUtil.formatAmountNoCurrency(Math.abs(currentState.totalAmount)),
            )
        )

    }

    fun onGoBackOptionSelected() {
        sendEvent(CardlessWithdrawalTransactionDetailEvent.OnGoBack)
    }
}
