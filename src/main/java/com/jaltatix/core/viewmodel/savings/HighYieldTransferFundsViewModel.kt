/*
 * Runs a screen that moves money between a main account and a high-yield savings account. Each
 * loader method launches a flow in viewModelScope on the io dispatcher. The flow writes balances,
 * overdraft status or banner text into state and turns failures into one-off events. Input methods
 * store the amount and transfer direction in state. The verify methods check that state against
 * the loaded balances, overdraft flag and account cap, and only then call the private
 * transferFunds. Balances and overdraft should therefore be loaded before verifying, since the
 * checks compare against whatever state currently holds.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.isOverdraftActiveOrOverdue
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class HighYieldTransferFundsViewModel internal constructor(
    val apiService: ApiService,
    val featureFlagService: FeatureFlagService,
    val dispatchers: DispatcherProvider,
    val contentfulClient: ContentfulClient,
    val preferences: PreferenceService,
) :
    MviBaseViewModel<HighYieldTransferFundsViewState, HighYieldTransferFundsViewEvent>(
        initialState = HighYieldTransferFundsViewState()
    ) {

    fun isOverdraftEnabled(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)
    }

    /**
     * Sets isLoading on start and clears it on completion, stores each emitted badge text as
     * infoBannerBadge, and reports failures as TransferFundsError.
     */
    fun getHysaBadgeInfoByIdFlow(id: String) =
        contentfulClient.getHysaBadgeInfoByIdFlow(id)
            .onStart { updateState { copy(isLoading = true) } }
            .onCompletion { updateState { copy(isLoading = false) } }
            .onEach { badgeText -> setState { copy(infoBannerBadge = badgeText) } }
            .catch { throwable -> sendEvent(HighYieldTransferFundsViewEvent.TransferFundsError(throwable)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Responses without data, balances or card are dropped by mapNotNull, so mainBalance keeps its
     * previous value in that case. Failures are reported as BalanceError, and this loader never
     * touches isLoading.
     */
    fun getMainAccountBalance() = apiService.getBalancesFlow()
        .mapNotNull { it.data?.balances?.card }
        .onEach { balance ->
            updateState { copy(mainBalance = balance) }
        }
        .catch { throwable ->
            sendEvent(HighYieldTransferFundsViewEvent.BalanceError(throwable))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)


    /**
     * Called only after a verify method has passed. The amount is sent as a Double string, so 50.0
     * goes out as "50.0".
     */
    private fun transferFunds() {
        viewModelScope.launch {
            // Only a true transferType adds funds to savings; false or null both take the
            // withdrawal path.
            val transferFlow = if (state.value.transferType == true)
                apiService.transferFundsForHighYieldSavings(ADD_FUNDS, state.value.amount.toString())
            else
                apiService.transferFundsForHighYieldSavings(
                    WITHDRAW_FUNDS,
                    state.value.amount.toString()
                )
            transferFlow
                .onStart {
                    setState { copy(isLoading = true) }
                }
                .onCompletion {
                    setState { copy(isLoading = false) }
                }
                .onEach {
                    // One TransferSuccessful event is sent per emitted value, carrying
                    // transferType as read from state at emission time.
                    sendEvent(
                        HighYieldTransferFundsViewEvent.TransferSuccessful(
                            state.value.transferType
                        )
                    )
                }
                .catch { throwable ->
                    sendEvent(HighYieldTransferFundsViewEvent.TransferFundsError(throwable))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Stores the savings balance and reports failures as BalanceError, toggling isLoading around
     * the request.
     */
    fun getSavingsAccountBalance() = apiService.getHYSAAccountBalance()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { data ->
            updateState { copy(savingsBalance = data.balance) }
        }
        .catch { throwable -> sendEvent(HighYieldTransferFundsViewEvent.BalanceError(throwable)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getOverdraft() = apiService.getOverdraft()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { data ->
            setState {
                // Counts as in overdraft only when the amount is above zero and
                // isOverdraftActiveOrOverdue is true. A missing overdraft or an amount of 0.0
                // gives false.
                val isInOverDraft =
                    (data.overdraft?.overdraftAmount ?: 0.0) > 0.0 && data.overdraft?.let { overdraft ->
                        overdraft.isOverdraftActiveOrOverdue()
                    }
                        ?: false

                copy(
                    isInOverDraft = isInOverDraft,
                )
            }
        }.catch { throwable ->
            sendEvent(HighYieldTransferFundsViewEvent.TransferFundsError(throwable))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun verifyAddFundsTransfer() {
        viewModelScope.launch {
            val amount = state.value.amount
            // An overdraft blocks adding funds whatever the amount; a null flag counts as not in
            // overdraft.
            if (state.value.isInOverDraft == true) {
                sendEvent(HighYieldTransferFundsViewEvent.OverdraftAmountDueError)
            } else {
                // Checks run in order: minimum, main balance, then cap. With savings at 24000,
                // main at 2000 and amount 1500, the first two pass, but only 1000 fits under the
                // cap, so the error carries 1000.
                if (amount < 1.0) {
                    sendEvent(HighYieldTransferFundsViewEvent.MinimumAmountRequired)
                } else if (amount > state.value.mainBalance) {
                    sendEvent(HighYieldTransferFundsViewEvent.InsufficientMainBalanceError)
                } else if (amount > (MAX_ACCOUNT_BALANCE - state.value.savingsBalance)) {
                    sendEvent(
                        HighYieldTransferFundsViewEvent.ExceedsAccountMaximumAmountError(
                            MAX_ACCOUNT_BALANCE - state.value.savingsBalance
                        )
                    )
                } else {
                    transferFunds()
                }
            }
        }
    }

    /**
     * Withdrawals skip the overdraft check and apply the cap to the main balance instead. With
     * main at 24500, savings at 1000 and amount 800, only 500 fits, so the error carries 500.
     */
    fun verifyWithdrawFundsTransfer() {
        viewModelScope.launch {
            val amount = state.value.amount
            if (amount < 1.0) {
                sendEvent(HighYieldTransferFundsViewEvent.MinimumAmountRequired)
            } else if (amount > state.value.savingsBalance) {
                sendEvent(HighYieldTransferFundsViewEvent.InsufficientSavingsBalanceError)
            } else if (amount > MAX_ACCOUNT_BALANCE - state.value.mainBalance) {
                sendEvent(
                    HighYieldTransferFundsViewEvent.ExceedsAccountMaximumAmountError(
                        MAX_ACCOUNT_BALANCE - state.value.mainBalance
                    )
                )
            } else {
                transferFunds()
            }
        }
    }

    /**
     * The Logout event is sent only after apiService.logout returns without throwing.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(HighYieldTransferFundsViewEvent.Logout)
    }


    fun getFundWithdrawalWarningPopupFlag(): Boolean {
        return preferences.hideFundWithdrawalWarningPopup
    }

    /**
     * Nothing here ever sets the flag back to false.
     */
    fun updateFundWithdrawalWarningPopupFlag() {
        preferences.hideFundWithdrawalWarningPopup = true
    }

    fun updateAmount(amount: String) {
        viewModelScope.launch {
            // Blank input or input starting with a decimal point leaves the amount unchanged
            if (amount.isNotBlank() && !amount.startsWith(".")) {
                setState {
                    // Commas and dollar signs are stripped before parsing, so "$1,250.50" becomes
                    // 1250.5. Text that still fails to parse keeps the previous amount.
                    copy(amount = amount.substring(amount.indices).replace(",", "").replace("$", "").toDoubleOrNull() ?: this.amount)
                }
            }
        }
    }

    /**
     * true means add to savings and false means withdraw, matching the branch in transferFunds.
     */
    fun updateTransferType(type: Boolean) = viewModelScope.launch {
        setState {
            copy(transferType = type)
        }
    }

    fun getUserId(): Long = preferences.userId

    fun updateHideWarningPopupStatus(status: Boolean) = viewModelScope.launch {
        setState {
            copy(hideWarningPopup = status)
        }
    }

    companion object {
        /**
         * Both strings are passed to the API as the transfer kind, chosen by transferType.
         */
        const val ADD_FUNDS = "hysa-manual-contribution"
        const val WITHDRAW_FUNDS = "hysa-to-main"

        // after 25000 balance amount don't allow to add funds to savings account
        const val MAX_ACCOUNT_BALANCE = 25000
    }
}
