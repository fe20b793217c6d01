/*
 * Backs a transaction detail screen by turning API and Contentful flows into screen state and
 * one-off events. Each loader sets isLoading when it starts and clears it when it finishes, runs
 * its upstream work on the IO dispatcher, and is launched in viewModelScope, so it is cancelled
 * along with the ViewModel. The caller hands a Transaction to updateTransaction or
 * updateTransactionByTransactionToken. That method stores it in state and then starts
 * loadTransactionDetails, which keeps the raw details response and fills the display fields from
 * the stored transaction. Flags saved in preferences are read once by
 * checkIfPhoneOrEmailRequestSent and then cleared.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.isRefundedTransfer
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.isOverdraftOverdue
import com.jaltatix.core.model.getComputedDescription
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.launch

import java.util.Locale

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * getTransactionDateToDisplay parses with a fixed "yyyy-MM-dd'T'HH:mm:aZ" pattern. Any formatter
 * passed in here must therefore produce text in exactly that pattern.
 */
class TransactionDetailViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ"),
    private val dataHelper: DataHelper,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<TransactionDetailViewModelState, TransactionDetailEvent>(TransactionDetailViewModelState()) {

    /**
     * Fetches the detailed description of a payout.
     */
    private fun getPayoutDetailedDescription(refId: String) {
        // Only used from updateTransaction, for payouts that have a reference id. A failure sends
        // TransactionDetailError and logs it. onCompletion sits upstream of catch, so isLoading is
        // reset on failure too.
        apiService.getPayoutDetailedDescription(refId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { response ->
                setState {
                    // This becomes null when the response has no data, which replaces any
                    // description shown earlier.
                    copy(detailedDescription = response.data?.detailedDescription)
                }
            }
            .catch { throwable ->
                sendEvent(TransactionDetailEvent.TransactionDetailError(throwable))
                Timber.e(throwable)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    /**
     * Formats the date into the intermediate pattern, then has DataHelper reparse that text into
     * the display pattern. With ifFromLyft the result is a month name, day, year, "•" and a
     * 12-hour time with AM/PM. Without it the result is the date alone.
     */
    internal fun getTransactionDateToDisplay(
        transactionDate: OffsetDateTime,
        ifFromLyft: Boolean = false
    ): String {
        // The value goes through a string because parseDate takes text plus its source pattern,
        // not an OffsetDateTime.
        val formattedDate = formatter.format(transactionDate)
        val dateToDisplay =
            if (ifFromLyft) "MMMM d, yyyy • h:mm a" else "MMMM d, yyyy"
        return dataHelper.parseDate(
            formattedDate,
            "yyyy-MM-dd'T'HH:mm:aZ",
            dateToDisplay
        ).format()
    }

    /**
     * Attempts to cancel a transaction.
     */
    fun cancelTransaction(transactionId: String) {
        // Each response becomes OnTransactionCancelAttempt(true) only when its status is SUCCESS.
        // Any other status reports false. A thrown error sends TransactionDetailError and no
        // cancel-attempt event.
        apiService.cancelTransactionFlow(transactionId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { balanceDetail ->
                sendEvent(
                    TransactionDetailEvent.OnTransactionCancelAttempt(
                        balanceDetail.status == RequestStatus.SUCCESS
                    )
                )
            }
            .catch { e ->
                sendEvent(TransactionDetailEvent.TransactionDetailError(e))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Both flags are one-shot. Each is copied into state and then reset in preferences, so the
     * confirmation shows only on the first check after the request.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            updateState {
                copy(isEmailRequestSent = true)
            }
            preferenceService.isEmailRequestSent = false
        }

        if (preferenceService.isPhoneRequestSent) {
            updateState {
                copy(phoneMessage = preferenceService.contenfulPhoneNumberMessage.toString())
            }
            preferenceService.isPhoneRequestSent = false
        }
    }

    /**
     * The loaded help content goes out as an event rather than into state. Errors are only logged,
     * so no error event reaches the screen.
     */
    fun getHelpScreen(contentfulId: String) = contentfulClient.getHelpScreenByIdFlow(contentfulId)
        .onStart { updateState { copy(isLoading = true) } }
        .onCompletion { updateState { copy(isLoading = false) } }
        .onEach {
            sendEvent(
                TransactionDetailEvent.OnHelpTopicLoaded(
                    it
                )
            )
        }
        .catch { Timber.e(it) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * isOverdraftOverdue ends up false when the response has no overdraft and also when the
     * request fails. The screen therefore never sees a stale true after an error.
     */
    fun getOverdraft() =
        apiService.getOverdraft()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { balanceDetail ->
                setState {
                    copy(
                        isOverdraftOverdue = balanceDetail.overdraft?.run {
                            isOverdraftOverdue()
                        } ?: false
                    )
                }
            }
            .catch {
                setState {
                    copy(isOverdraftOverdue = false)
                }
                Timber.e(it)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Reads the flag synchronously on the calling thread; no state changes.
     */
    fun isOverdraftEnabled(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)
    }

    /**
     * Loads the transaction details from the API.
     */
    fun loadTransactionDetails(
        transactionId: String,
        transaction: Transaction?,
        ifFromLyft: Boolean = false
    ) =
        apiService.getTransactionDetailsFlow(transactionId)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { details ->
                setState {
                    // The raw details response is stored first. transform then drops it and emits
                    // the transaction passed in, or nothing when that is null. All display fields
                    // below therefore come from the caller's Transaction, not from the response.
                    copy(transactionDetailResponseData = details)
                }
            }.transform { if (transaction != null) emit(transaction) }
            .onEach { result: Transaction ->
                setState {
                    // When merchantName is null, the computed description is shown instead.
                    val merchantName = result.merchantName
                        ?: result.getComputedDescription()
                    // A missing isPayout counts as not a payout.
                    val isPayout = result.isPayout ?: false
                    // A missing date shows as an empty string rather than null.
                    val transactionDate =
                        result.transactionDate?.let { getTransactionDateToDisplay(it, ifFromLyft) }.orEmpty()
                    val category = result.category
                    // Only the first character is title-cased, using the default locale: "pending"
                    // becomes "Pending". A null status stays null.
                    val status = result.status?.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
                    val amount = MoneyUtil.formatAmountNoCurrency(result.amount)
                    val description = result.description
                    // "46" gives true and "12" gives false. A null or non-numeric id such as "abc"
                    // falls back to isRefundedTransfer().
                    val isRefund = result.transactionTypeId
                        ?.toIntOrNull()
                        ?.let { it == REFUND_TRANSACTION_TYPE_ID }
                        ?: result.isRefundedTransfer()
                    copy(
                        merchantName = merchantName,
                        isPayout = isPayout,
                        transactionDate = transactionDate,
                        category = category,
                        status = status,
                        amount = amount,
                        description = description,
                        isRefund = isRefund
                    )
                }
            }.catch { e -> sendEvent(TransactionDetailEvent.TransactionDetailError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * shouldLogoutUser is set only after apiService.logout() returns. If that call throws, the
     * coroutine ends and the flag stays unset.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState {
            copy(shouldLogoutUser = true)
        }
    }

    /**
     * Details load only when the stored transaction has a transactionId. The payout description is
     * fetched only when isFromLyft is true, isPayout is true and a txnReferenceId exists.
     */
    fun updateTransaction(transactionData: Transaction?, isFromLyft: Boolean = false) {
        updateState { copy(transaction = transactionData) }

        // Load transaction details if transactionId is available
        state.value.transaction?.transactionId?.let { transactionId ->
            loadTransactionDetails(
                transactionId,
                state.value.transaction,
                isFromLyft
            )
        }

        // Fetch payout details for a payout when isFromLyft is set
        if (isFromLyft && transactionData?.isPayout == true) {
            transactionData.txnReferenceId?.let { refId ->
                getPayoutDetailedDescription(refId)
            }
        }
    }

    /**
     * Uses transactionToken as the id for the details request. ifFromLyft keeps its default of
     * false, so the date is shown without a time.
     */
    fun updateTransactionByTransactionToken(transactionData: Transaction?) {
        updateState { copy(transaction = transactionData) }
        state.value.transaction?.transactionToken?.let { token ->
            loadTransactionDetails(
                transactionId = token,
                transaction = state.value.transaction
            )
        }
    }

    companion object {
        /**
         * Compared against the parsed transactionTypeId in loadTransactionDetails to decide
         * isRefund.
         */
        private const val REFUND_TRANSACTION_TYPE_ID = 46
    }
}
