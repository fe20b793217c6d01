/*
 * Drives a cardless ATM withdrawal screen: it loads the card balance, the ATM fee and limits, and
 * any outstanding cardless transfer, then validates a chosen amount against them before requesting
 * a cash code. Every network and content call is a flow that writes results into the shared state
 * through setState or updateState, and one-off outcomes go to the UI as CardlessWithdrawalEvent
 * values. Each loader's state flag doubles as a "loaded before" marker, so the loading indicator
 * is shown only on that loader's first run. Amount validation depends on getCardlessATMInfo having
 * filled fee and limits first; with no limits loaded, validation always fails.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The default formatter pattern matches the input pattern that getDateToDisplay passes to
 * dataHelper.parseDate, so an injected formatter must produce text in that same pattern.
 */
class CardlessWithdrawalViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ"),
    private val dataHelper: DataHelper,
    private val firebase: FirebaseInstallations,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<CardlessWithdrawalViewModelState, CardlessWithdrawalEvent>(CardlessWithdrawalViewModelState()) {

    /**
     * Every amount change first drops stale validation errors and then recomputes whether the
     * get-cash-code button is enabled, so errors never outlive the amount they were raised for.
     */
    init {
        collectStateProperty(CardlessWithdrawalViewModelState::amount) {
            clearErrors()
            updateButtonState(it)
        }
    }

    /**
     * Appends rather than replaces, so repeated failed checks for the same amount can stack
     * several entries until the amount changes and clearErrors runs.
     */
    private fun addIsAmountExceedingDailyLimitError() {
        updateState {
            copy(
                errorList = errorList.toMutableList().apply {
                    add(AMOUNT_ERROR)
                },
            )
        }
    }

    /**
     * Uses the same AMOUNT_ERROR key as the daily check, so errorList alone cannot tell which
     * amount limit was exceeded.
     */
    private fun addIsAmountExceedingMonthlyLimitError() {
        updateState {
            copy(
                errorList = errorList.toMutableList().apply {
                    add(AMOUNT_ERROR)
                },
            )
        }
    }

    /**
     * Adds the key for the daily withdrawal count being used up; validateLimitsReached checks this
     * only after both monthly checks pass.
     */
    private fun addIsDailyCountLimitReachedError() {
        updateState {
            copy(
                errorList = errorList.toMutableList().apply {
                    add(DAILY_COUNT_ERROR)
                },
            )
        }
    }

    private fun addIsMonthlyCountLimitReachedError() {
        updateState {
            copy(
                errorList = errorList.toMutableList().apply {
                    add(MONTHLY_COUNT_ERROR)
                },
            )
        }
    }

    /**
     * Also resets errorKey, so a key picked by onGetErrorKey or onGetCashCodeOptionSelected is
     * cleared whenever the amount changes.
     */
    private fun clearErrors() {
        updateState {
            copy(
                errorList = emptyList(),
                errorKey = null,
            )
        }
    }

    /**
     * Formats the date, then runs the text through dataHelper.parseDate twice: once to the short
     * date-time pattern in US locale, and once to just the marker pattern "a", lowercased with the
     * ROOT locale. The two results are joined with no separator.
     */
    fun getDateToDisplay(date: OffsetDateTime): String {
        val dateTime = formatter.format(date)
        val shortDateTime = dataHelper.parseDate(
            dateTime,
            "yyyy-MM-dd'T'HH:mm:aZ",
            "MMM d, yyyy h:mm",
            Locale.US,
        )
        val amPm =
            dataHelper.parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:aZ", "a").lowercase(Locale.ROOT)
        return shortDateTime + amPm
    }

    /**
     * Limits are read by position, index 0 as daily and index 1 as monthly, and a missing entry
     * counts as 0.0, so the event fires when limits are absent. For example, daily 500.75, monthly
     * 300 and a balance of 150 fire the event because 150 < 202.50, and the maximum option becomes
     * minOf(300, 500.75).toInt() = 300. The amount options are updated whether or not the event
     * was sent.
     */
    private fun onShowWithdrawalAmountBottomSheet() {
        state.value.run {
            val dailyLimitAvailable = limits.getOrNull(0)?.available ?: 0.0
            val monthlyLimitAvailable = limits.getOrNull(1)?.available ?: 0.0
            if (dailyLimitAvailable < MINIMUM_REQUIRED_LIMIT ||
                monthlyLimitAvailable < MINIMUM_REQUIRED_LIMIT ||
                currentAvailableBalance < MAXIMUM_REQUIRED_BALANCE
            ) {
                sendEvent(CardlessWithdrawalEvent.OnShowWithdrawalAmountBottomSheet)
            }

            updateState {
                copy(
                    amountOptions = AmountOptions(
                        minimumAmount = MINIMUM_AVAILABLE_LIMIT,
                        maximumAmount = minOf(monthlyLimitAvailable, dailyLimitAvailable).toInt(),
                    ),
                )
            }
        }
    }

    /**
     * The onStart block shows loading only while getCardBalance is still false, which is on the
     * first call. onCompletion runs on both success and failure, so loading is always cleared.
     * Each balance is stored before onShowWithdrawalAmountBottomSheet reads it from state.
     */
    fun getCardBalance() =
        apiService.getCardBalanceFlow()
            .onStart {
                setState {
                    copy(
                        showLoading = !getCardBalance,
                        getCardBalance = true,
                        getCardBalanceError = false,
                    )
                }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { response ->
                setState {
                    copy(
                        currentAvailableBalance = response.balance,
                    )
                }
                onShowWithdrawalAmountBottomSheet()
            }
            .catch { sendEvent(CardlessWithdrawalEvent.CardlessWithdrawalError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * A response with null data stores a fee of 0.0 and an empty limits list, and an empty list
     * later makes validateLimitsReached report the limits as reached.
     */
    fun getCardlessATMInfo() =
        apiService.getCardlessATMLimits()
            .onStart {
                setState {
                    copy(
                        showLoading = !getCardlessATMInfo,
                        getCardlessATMInfo = true,
                        getCardlessATMInfoError = false,
                    )
                }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                updateFee(it.data?.fee ?: 0.0)
                updateLimits(it.data?.limits ?: emptyList())
            }
            .catch { sendEvent(CardlessWithdrawalEvent.CardlessWithdrawalError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Waits for the Firebase installation id and makes the request only when it is non-null.
     * userHasOutstandingTransfer is derived purely from whether the response carries data.
     */
    fun getCardlessOutstandingTransfer() =
        viewModelScope.launch(
            // Uncaught errors are ignored
            dispatchers.io + CoroutineExceptionHandler { _, _ -> },
        ) {
            firebase.id.await()?.let {
                apiService
                    .getCardlessOutstandingTransfer(it)
                    .onStart {
                        setState {
                            copy(
                                showLoading = !getCardlessOustandingTransfer,
                                getCardlessOustandingTransfer = true,
                                getCardlessOustandingTransferError = false,
                                getCardlessOustandingTransferErrorMessages = null,
                            )
                        }
                    }
                    .onCompletion {
                        setState {
                            copy(showLoading = false)
                        }
                    }
                    .onEach { response ->
                        setState {
                            copy(
                                showLoading = false,
                                getCardlessOustandingTransfer = true,
                                getCardlessOustandingTransferError = false,
                                cardlessData = response.data,
                                userHasOutstandingTransfer = response.data != null,
                            )
                        }
                    }
                    .catch {
                        // The boolean expression's result is discarded. Because && short-circuits,
                        // isLoginRequiredException runs, and so logs out, only when the direct
                        // cause is a LoginRequiredException. Loading is still cleared by
                        // onCompletion above.
                        setState {
                            copy(
                                getCardlessOustandingTransfer = true,
                                getCardlessOustandingTransferError = true,
                                userHasOutstandingTransfer = false,
                            )
                        }
                        (it.cause is LoginRequiredException) && isLoginRequiredException(it)
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }

    /**
     * Each help screen emitted by the content client becomes an OpenHelpTopic event. Failures only
     * clear loading through onCompletion, and no event is sent.
     */
    fun getHelpScreen(id: String) =
        contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState {
                    copy(
                        showLoading = !getContentfulQuery,
                        getContentfulQuery = true,
                        getContentfulQueryError = false,
                    )
                }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { sendEvent(CardlessWithdrawalEvent.OpenHelpTopic(it)) }
            .catch {
                // Errors while loading the help topic are ignored
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The handler covers errors thrown outside the flow's own catch, such as a failing
     * installation-id await. A login-required cause triggers logout and returns early without
     * marking the withdrawal as failed. Any other error sets initiateCardlessWithdrawalError.
     */
    fun initiateCardlessWithdrawal() =
        viewModelScope.launch(
            dispatchers.io + CoroutineExceptionHandler { _, error: Throwable ->
                if (
                    error.cause is LoginRequiredException && isLoginRequiredException(
                        error,
                    )
                ) {
                    return@CoroutineExceptionHandler
                }

                updateState {
                    copy(
                        showLoading = false,
                        initiateCardlessWithdrawalError = true,
                    )
                }
            },
        ) {
            // The amount is read from state when the request is built, after the id await, so it
            // uses the latest value set through setAmount.
            firebase.id.await()?.let {
                apiService
                    .initiateCardlessWithdrawal(
                        amount = state.value.amount,
                        firebaseInstanceId = it,
                    )
                    .onStart {
                        setState {
                            copy(
                                showLoading = !initiateCardlessWithdrawal,
                                initiateCardlessWithdrawal = true,
                                initiateCardlessWithdrawalError = false,
                                initiateCardlessWithdrawalErrorMessages = null,
                            )
                        }
                    }
                    .onCompletion {
                        setState {
                            copy(showLoading = false)
                        }
                    }
                    .onEach { response ->
                        setState {
                            // A response with a non-empty error list still counts as completed but
                            // is flagged as an error, and only an error-free response emits
                            // OnGetCashCodeSuccess with the returned data.
                            copy(
                                showLoading = false,
                                initiateCardlessWithdrawal = true,
                                initiateCardlessWithdrawalError = response.errors.isNotEmpty(),
                                initiateCardlessWithdrawalErrorMessages = null,
                            )
                        }
                        if (response.errors.isEmpty()) {
                            sendEvent(CardlessWithdrawalEvent.OnGetCashCodeSuccess(response.data))
                        }
                    }
                    .catch {
                        // Resetting initiateCardlessWithdrawal to false means the next attempt
                        // shows loading again in onStart. GetCashCodeError is sent for every
                        // failure, including ones that also log out.
                        setState {
                            copy(
                                showLoading = false,
                                initiateCardlessWithdrawal = false,
                                initiateCardlessWithdrawalError = true,
                            )
                        }
                        if (it.cause is LoginRequiredException) {
                            isLoginRequiredException(it)
                        }
                        sendEvent(CardlessWithdrawalEvent.GetCashCodeError(it))
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }

    /**
     * Equal counts as fitting. With a balance of 100 and a fee of 2.5 the room is 97.5, so 97
     * returns true and 98 returns false.
     */
    fun isAmountLessThanAvailable(
        selectedAmount: Int,
        availableAmount: Double = state.value.currentAvailableBalance,
    ): Boolean = selectedAmount <= availableAmount - state.value.fee

    /**
     * Returns true only when the amount fits the balance after the fee and both the daily and
     * monthly available amounts. Missing limit entries count as 0.0, so any positive amount then
     * returns false.
     */
    fun isAvailableAmountAndLimitsExhausted(
        selectedAmount: Int,
        availableAmount: Double = state.value.currentAvailableBalance,
        limits: List<Limit> = state.value.limits,
    ): Boolean {
        val dailyLimitAvailable = limits.getOrNull(0)?.available ?: 0.0
        val monthlyLimitAvailable = limits.getOrNull(1)?.available ?: 0.0
        return selectedAmount <= availableAmount - state.value.fee &&
            selectedAmount <= dailyLimitAvailable &&
            selectedAmount <= monthlyLimitAvailable
    }

    /**
     * Checks only the throwable itself and its direct cause, not deeper causes. A match starts
     * logout and returns true, while anything else returns false with no side effect.
     */
    internal fun isLoginRequiredException(throwable: Throwable): Boolean {
        return when {
            throwable is LoginRequiredException -> {
                logout()
                true
            }

            throwable.cause is LoginRequiredException -> {
                logout()
                true
            }

            else -> false
        }
    }

    /**
     * The API logout runs before the Logout event, so the UI hears of it only after the call
     * returns, and only if the call does not throw.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(CardlessWithdrawalEvent.Logout)
        }

    /**
     * Without outstanding transfer data, both fields are sent as empty strings.
     */
    fun onEnterCancelFlowOptionSelected() {
        state.value.run {
            sendEvent(
                CardlessWithdrawalEvent.OnEnterCancelFlow(
                    transferTing = cardlessData?.transferTing ?: "",
                    totalAmount = cardlessData?.totalAmount ?: "",
                ),
            )
        }
    }

    fun onFindNearbyATMsOptionSelected() {
        sendEvent(CardlessWithdrawalEvent.OnFindNearbyATMs)
    }

    /**
     * On any failed limit check, validateLimitsReached has already appended its error, and this
     * sets the generic cancel-transfer key and stops before any event is sent. The total always
     * includes the fee, even when shouldExcludeFees skipped it during validation. For example, an
     * amount of 100 with a fee of 2.5 gives a total of 102.5.
     */
    fun onGetCashCodeOptionSelected(shouldExcludeFees: Boolean = false) {
        state.value.run {
            if (validateLimitsReached(shouldExcludeFees)) {
                updateState {
                    copy(
                        showLoading = false,
                        initiateCardlessWithdrawalError = true,
                        errorKey = ErrorKey.CANCEL_CARDLESS_TRANSFER_ERROR,
                    )
                }
                return
            }

            val total = amount + fee

            sendEvent(
                CardlessWithdrawalEvent.OnGetCashCode(
                    amount = MoneyUtil.formatAmountNoCurrency(amount.toDouble()),
                    fee = MoneyUtil.formatAmountNoCurrency(fee),
                    totalAmount = MoneyUtil.formatAmountNoCurrency(total),
                ),
            )
        }
    }

    fun onGetErrorKey() {
        updateState {
            copy(
                showLoading = false,
                initiateCardlessWithdrawalError = true,
                // No amount yet, else the latest check's error (none once an amount passes them).
                errorKey = if (amount == 0) ErrorKey.WITHDRAWAL_AMOUNT_ERROR else errorList.lastOrNull(),
            )
        }
    }

    fun onGoBackOptionSelected() {
        sendEvent(CardlessWithdrawalEvent.OnGoBack)
    }

    fun onLearnMoreOptionSelected() {
        sendEvent(CardlessWithdrawalEvent.OnLearnMore)
    }

    fun onShowTransferLimitsOptionSelected(limits: List<Limit> = state.value.limits) {
        sendEvent(CardlessWithdrawalEvent.OnShowTransferLimits(limits))
    }

    /**
     * Runs in a coroutine because setState suspends. The new amount reaches the init collector,
     * which clears errors and updates the button.
     */
    fun setAmount(amount: Int) =
        viewModelScope.launch {
            setState {
                copy(
                    amount = amount,
                )
            }
        }

    /**
     * The button is enabled only while no bottom sheet is open and the amount is between 20 and
     * the balance inclusive, without subtracting the fee. With a balance of 50, amounts 20 through
     * 50 enable it and 19 or 51 do not.
     */
    internal suspend fun updateButtonState(amount: Int) =
        setState {
            copy(
                isGetCashCodeEnabled = !onBottomSheetOpen && amount >= MINIMUM_AVAILABLE_LIMIT && amount <= currentAvailableBalance,
            )
        }

    internal suspend fun updateFee(fee: Double) {
        setState {
            copy(
                fee = fee,
            )
        }
    }

    internal suspend fun updateLimits(limits: List<Limit>) {
        setState {
            copy(
                limits = limits,
            )
        }
    }

    /**
     * Treats an empty limit list as reached. A non-empty list must hold at least two entries,
     * since index 1 is read unguarded and would throw on a single entry. Checks run in the order
     * monthly count, monthly amount, daily count, daily amount, and the first hit records one
     * error and returns. For example, with an amount of 200, a fee of 2.5, daily available 201 and
     * monthly 500, the total 202.5 exceeds the daily limit and AMOUNT_ERROR is added. Excluding
     * fees gives 200, which passes.
     */
    internal fun validateLimitsReached(shouldExcludeFees: Boolean = false): Boolean {
        state.value.run {
            if (limits.isEmpty()) {
                return true
            }

            val dailyLimit = limits[0]
            val monthlyLimit = limits[1]
            val currentTotal = if (shouldExcludeFees) amount.toDouble() else (amount + fee)

            when {
                monthlyLimit.countPerPeriodReached -> {
                    addIsMonthlyCountLimitReachedError()
                    return true
                }

                currentTotal > monthlyLimit.available -> {
                    addIsAmountExceedingMonthlyLimitError()
                    return true
                }

                dailyLimit.countPerPeriodReached -> {
                    addIsDailyCountLimitReachedError()
                    return true
                }

                currentTotal > dailyLimit.available -> {
                    addIsAmountExceedingDailyLimitError()
                    return true
                }
            }
        }
        return false
    }

    fun verifyErrorMessage(shouldVerify: Boolean) {
        updateState {
            copy(shouldVerifyError = shouldVerify)
        }
    }

    companion object {
        /**
         * These error keys are the strings stored in errorList and may surface as errorKey through
         * onGetErrorKey.
         */
        const val DAILY_COUNT_ERROR = "daily_count_error"
        const val MONTHLY_COUNT_ERROR = "monthly_count_error"
        const val AMOUNT_ERROR = "amount_error"
        /**
         * This is the smallest selectable amount and the lower bound for enabling the
         * get-cash-code button.
         */
        const val MINIMUM_AVAILABLE_LIMIT = 20
        /**
         * If either the daily or the monthly available limit is below this value,
         * onShowWithdrawalAmountBottomSheet sends its event.
         */
        const val MINIMUM_REQUIRED_LIMIT = 200
        const val MINIMUM_REQUIRED_BALANCE = 22.50
        /**
         * This balance threshold is the one onShowWithdrawalAmountBottomSheet compares
         * currentAvailableBalance against.
         */
        const val MAXIMUM_REQUIRED_BALANCE = 202.50
    }
}
