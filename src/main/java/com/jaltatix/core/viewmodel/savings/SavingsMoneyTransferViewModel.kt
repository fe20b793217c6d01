/*
 * Runs a screen that moves money between the primary card account and savings purses, all held in
 * one view state. Purse data put into state triggers a card-balance fetch, which fills the `From`
 * and `To` accounts with the card and the first purse, swapped when isSwapAccounts is set. Any
 * change to those accounts or to the amount re-checks the amount against the `From` balance. Each
 * API flow sets isLoading when it starts, clears it on failure and turns the error into an event,
 * running on the io dispatcher. Purse data must be in state before the balance fetch or the
 * account lists produce anything.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.CardBalance
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SavingsMoneyTransferViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SavingsMoneyTransferViewState, SavingsMoneyTransferEvent>(
    SavingsMoneyTransferViewState()
) {

    init {
        // The swap flag is read from state when this block runs, so it must be set before the
        // purse data arrives to affect the first fetch.
        collectStateProperty(SavingsMoneyTransferViewState::pursesResponseData) { purseData ->
            if (!purseData?.purses.isNullOrEmpty()) {
                getCardBalance(state.value.isSwapAccounts)
            }
        }

        collectStateProperties(
            SavingsMoneyTransferViewState::fromAccountData,
            SavingsMoneyTransferViewState::toAccountData,
            SavingsMoneyTransferViewState::amount
        ) { (fromAccountData, _, amount) ->
            fromAccountData ?: return@collectStateProperties
            // A `From` account without a balance skips validation and leaves isAmountValid and
            // currentBalance as they were.
            val fromAccountBalance = fromAccountData.balance?.toDouble() ?: return@collectStateProperties
            // Example: with balance 50.0, an amount of 50.0 is valid, while 0 or 50.01 is invalid.
            val isAmountValid = amount > 0 && amount <= fromAccountBalance
            setState {
                copy(
                    isAmountValid = isAmountValid,
                    currentBalance = fromAccountBalance
                )
            }
            // The error event flags only an amount over the balance, so a zero amount is invalid
            // but still sends false.
            sendEvent(SavingsMoneyTransferEvent.OnAmountError(amount > fromAccountBalance))
        }
    }

    /**
     *  Initial Card Balance will be used as `From` account when isReverseAccounts == false
     *  Otherwise will be updated to the `To` account
     */
    private fun getCardBalance(isReverseAccounts: Boolean) = apiService.getCardBalanceFlow()
        .onStart { setState { copy(isLoading = true) } }
        .catch { setState { copy(isLoading = false) }; throw it }
        .onEach { balanceResponse ->
            updateCardBalance(balanceResponse.balance, isReverseAccounts)
        }
        .catch { error -> sendEvent(SavingsMoneyTransferEvent.SavingsMoneyTransferError(error)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /** Builds the [TransferMoneyData] of the primary card */
    private fun getCardDataForUPC(): TransferMoneyData =
        TransferMoneyData(
            accountType = AccountType.ACCOUNT.title(),
            purseTing = preferenceService.primaryCard.ting.orEmpty()
        )

    /**
     * The flow is cold and does nothing until updatePurseData collects it. A failure becomes an
     * error event and the flow completes without emitting, so the state keeps no purse data.
     */
    private fun getPurseData(): Flow<PursesResponseData> = apiService.getPursesFlow()
        .onStart { setState { copy(isLoading = true) } }
        .catch { setState { copy(isLoading = false) }; throw it }
        .catch { error -> sendEvent(SavingsMoneyTransferEvent.SavingsMoneyTransferError(error)) }
        .flowOn(dispatchers.io)

    /** Builds the [TransferMoneyData] of the primary purse */
    private fun getPurseDataForUPC(): TransferMoneyData =
        TransferMoneyData(
            accountType = AccountType.PURSE.title(),
            purseTing = preferenceService.primaryPurse.ting.orEmpty()
        )

    /**
     * Only the first purse is used. The card and that purse go to opposite sides: with
     * isReverseAccounts false the card becomes `From` and the purse `To`, and with true they swap.
     */
    private suspend fun updateCardBalance(balance: Double, isReverseAccounts: Boolean) {
        val currentPursesResponseData = state.value.pursesResponseData ?: return
        if (currentPursesResponseData.purses.isNullOrEmpty()) return
        val purse = currentPursesResponseData.purses[0]

        // Update the card Balance to UPC
        val cardTing = preferenceService.primaryCard.ting ?: purse.card_ting
        if (cardTing != null) {
            val fromTransferMoneyData = TransferMoneyData(
                "Account",
                balance,
                purseTing = cardTing
            )
            if (isReverseAccounts) {
                updateToAccount(fromTransferMoneyData)
            } else {
                updateFromAccount(fromTransferMoneyData)
            }
        }

        // Update the purse Balance to UPC
        purse.ting?.apply {
            // A purse with a null ting sets no side.
            val toTransferMoneyData = TransferMoneyData(
                "Goal",
                purse.balance,
                purseTing = this
            )
            if (isReverseAccounts) {
                updateFromAccount(toTransferMoneyData)
            } else {
                updateToAccount(toTransferMoneyData)
            }
        }
        // The card balance is stored last, and the account lists read it when they build the card
        // entry.
        updateState {
            copy(cardBalance = CardBalance(balance))
        }
    }

    // Sends an event for a pending email or phone change request and clears its flag.
    fun checkIfPhoneOrEmailRequestSent() {
        // Each flag is cleared after its event, so each stored request is reported once.
        if (preferenceService.isEmailRequestSent) {
            sendEvent(SavingsMoneyTransferEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }

        if (preferenceService.isPhoneRequestSent) {
            sendEvent(SavingsMoneyTransferEvent.OnPhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun getFromAccountsList(): ArrayList<TransferMoneyData> {
        val accountTransferMoneyData = ArrayList<TransferMoneyData>()
        // The card entry is added once, just before the first purse. With no purses, or no purse
        // data at all, the list is empty.
        state.value.pursesResponseData?.purses?.forEachIndexed { i, it ->
            if (i == 0) {
                val cardTing = preferenceService.primaryCard.ting ?: it.card_ting
                if (cardTing != null) {
                    accountTransferMoneyData.add(
                        TransferMoneyData(
                            accountType = AccountType.ACCOUNT.title(),
                            balance = state.value.cardBalance.balance,
                            purseTing = cardTing
                        )
                    )
                }
            }
            it.ting?.apply {
                accountTransferMoneyData.add(
                    TransferMoneyData(
                        accountType = AccountType.PURSE.title(),
                        balance = it.balance,
                        purseTing = this
                    )
                )
            }
        }
        // The caller gets a separate list, not the one built here.
        return ArrayList(accountTransferMoneyData)
    }

    fun getToAccountsList(): ArrayList<TransferMoneyData> {
        val accountTransferMoneyData = ArrayList<TransferMoneyData>()
        state.value.pursesResponseData?.purses?.forEachIndexed { i, it ->
            if (state.value.fromAccountData?.accountType != AccountType.ACCOUNT.title() && i == 0) {
                val cardTing = preferenceService.primaryCard.ting ?: it.card_ting
                if (cardTing != null) {
                    accountTransferMoneyData.add(
                        TransferMoneyData(
                            accountType = AccountType.ACCOUNT.title(),
                            balance = state.value.cardBalance.balance,
                            purseTing = cardTing
                        )
                    )
                }
            }
            it.ting?.apply {
                if (state.value.fromAccountData?.purseTing != this) {
                    accountTransferMoneyData.add(
                        TransferMoneyData(
                            accountType = AccountType.PURSE.title(),
                            balance = it.balance,
                            purseTing = this
                        )
                    )
                }
            }
        }
        return ArrayList(accountTransferMoneyData)
    }

    /**
     * Logout function
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        // The Logout event is sent only after the API logout returns. If that call throws, no
        // event is sent.
        apiService.logout()
        sendEvent(SavingsMoneyTransferEvent.Logout)
    }

    /**
     *  Transfers the entered amount from the `From` account to the `To` account
     */
    fun transferMoney(transferType: String) = apiService.transferPurseMoneyFlow(
        state.value.fromAccountData?.purseTing ?: "",
        state.value.toAccountData?.purseTing ?: "",
        transferType,
        state.value.amount
    ).onStart { setState { copy(isLoading = true) } }
        .catch { setState { copy(isLoading = false) }; throw it }
        .onEach { result ->
            setState { copy(isAmountValid = false) }
            // isAmountValid was reset just before this event, so the amount stays invalid until
            // the validation collector in init runs again.
            sendEvent(SavingsMoneyTransferEvent.OnTransferComplete(result.result, transferType))
        }
        .catch { sendEvent(SavingsMoneyTransferEvent.SavingsMoneyTransferError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)


    fun updateAmount(amount: String) {
        viewModelScope.launch {
            // Blank input, or input that starts with ".", leaves the stored amount unchanged.
            if (amount.isNotBlank() && !amount.startsWith(".")) {
                setState {
                    // Commas and dollar signs are stripped before parsing, so "$1,250.50" becomes
                    // 1250.5. A string that still fails to parse keeps the previous amount.
                    copy(
                        amount = amount.substring(amount.indices)
                            .replace(",", "")
                            .replace("$", "")
                            .toDoubleOrNull() ?: this.amount
                    )
                }
            }
        }
    }

    suspend fun updateFromAccount(data: TransferMoneyData) {
        setState { copy(fromAccountData = data) }
    }

    fun updatePurseData(pursesResponseData: PursesResponseData) = viewModelScope.launch(dispatchers.immediate) {
        // Only the first call, made while no purse data is stored, has any effect. An empty
        // incoming list is replaced by a fetch from the API instead of being stored.
        if (state.value.pursesResponseData == null) {
            if (pursesResponseData.purses.isEmpty()) {
                getPurseData().collect { response ->
                    setState { copy(pursesResponseData = response) }
                }
            } else {
                updateState {
                    copy(pursesResponseData = pursesResponseData)
                }
            }
        }
    }

    /**
     * Unlike updatePurseData, this always overwrites the purse data, so the balance collector in
     * init reacts to it again.
     */
    fun updatePursesResponseData(pursesResponseData: PursesResponseData) {
        updateState {
            copy(pursesResponseData = pursesResponseData)
        }
    }

    /**
     * isSwapAccounts indicates whether the Card Balance should be in the `From` account or be changed to `To`
     */
    fun updateSwapAccounts(isSwapAccounts: Boolean) = viewModelScope.launch(dispatchers.immediate) {
        // The flag is only stored here. It takes effect when the next card-balance fetch reads it.
        setState { copy(isSwapAccounts = isSwapAccounts) }
    }

    suspend fun updateToAccount(data: TransferMoneyData) {
        setState { copy(toAccountData = data) }
    }

    fun updateTransferType(transferType: TransferType) {
        // Both entries get only a type and the ting from preferences. No balance is set, so the
        // amount check in init exits early for them.
        val purseDataForUPC = getPurseDataForUPC()
        val accountDataForUPC = getCardDataForUPC()
        updateState {
            // PURSE_TO_CARD puts the purse in `From` and the card in `To`. Every other type does
            // the reverse.
            copy(
                fromAccountData = if (transferType == TransferType.PURSE_TO_CARD) purseDataForUPC else accountDataForUPC,
                toAccountData = if (transferType == TransferType.PURSE_TO_CARD)  accountDataForUPC else purseDataForUPC,
                transferType = transferType
            )
        }
    }

}
