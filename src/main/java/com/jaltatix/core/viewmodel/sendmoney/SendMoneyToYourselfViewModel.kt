/*
 * Drives the send-money-to-yourself screen: it loads the user's own bank accounts and OCT cards,
 * checks the primary card status and an OCT fraud check before a transfer, and deletes cards or
 * bank recipients. Each network call is a Flow from ApiService that runs on the io dispatcher, is
 * launched in viewModelScope, sets showLoading at start and clears it on completion, and reports
 * failures as events. All screen data lives in one SendMoneyToYourselfViewModelState changed
 * through setState or updateState, while navigation and errors go out as one-off events.
 * listOctCards reads achBankAccountList from state to build recipientPair, so loadRecipients calls
 * it only after storing the filtered accounts.
 */
package com.jaltatix.core.viewmodel.sendmoney

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Constants
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class SendMoneyToYourselfViewModel(
    private val apiService: ApiService,
    private val firebase: FirebaseInstallations,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<SendMoneyToYourselfViewModelState, SendMoneyToYourselfEvent>(
    SendMoneyToYourselfViewModelState()
) {
    /**
     * Replaces the whole list, and onAddOCTCardOptionTapped counts this list against the card
     * limit.
     */
    internal fun setOCTCardList(octCardList: List<OCTCard>) {
        updateState { copy(octCardList = octCardList) }
    }

    /**
     * Only emits a navigation event; no state changes here.
     */
    internal fun handleSendMoneyAction(action: CardStatusSendMoneyAction) {
        when(action) {
            CardStatusSendMoneyAction.INSTANT_TRANSFER -> { sendEvent(SendMoneyToYourselfEvent.GoToSendMoneyInstantTransferScreen) }
            CardStatusSendMoneyAction.BANK_TRANSFER -> { sendEvent(SendMoneyToYourselfEvent.GoToSendMoneyBankTransferScreen) }
        }
    }

    /**
     * shouldLogoutUser is set only after apiService.logout returns, so the screen reacts after the
     * server call rather than before it.
     */
    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(
                shouldLogoutUser = true
            ) }
        }

    fun loadPrimaryCard(action: CardStatusSendMoneyAction? = null): Job =
        apiService.loadPrimaryCard(preferences.userId, true).onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.onEach {
            // SUSPENDED, LOCKED and FROZEN stop the transfer with a bottom sheet; any other status
            // goes on to the requested screen. With a null action only the bottom sheets can
            // appear.
            when (it.status) {
                Card.CardStatus.SUSPENDED -> {
                    sendEvent(SendMoneyToYourselfEvent.ShowYourCardIsCurrentlySuspendedBottomSheet)
                }

                Card.CardStatus.LOCKED, Card.CardStatus.FROZEN -> {
                    sendEvent(SendMoneyToYourselfEvent.ShowYourCardIsLockedBottomSheet)
                }

                else -> {
                    if (action != null) {
                        handleSendMoneyAction(action)
                    }
                }
            }
        }.catch {
            Timber.e(it)
            // A failed status lookup is logged and the requested transfer screen still opens.
            if (action != null) {
                handleSendMoneyAction(action)
            }
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadRecipients(includeOCTCards: Boolean = true): Job =
        apiService.listSendMoneyRecipientsFlow()
            .onStart {
                setState {
                    copy(
                        showLoading = true
                    )
                }
            }.onCompletion {
                setState {
                    copy(
                        showLoading = false
                    )
                }
            }.onEach { response ->
                setState {
                    copy(
                        achBankAccountList = response.data.recipients.filter { recipient -> recipient.ownAccount == true }
                    )
                }
                // Passing false leaves octCardList, feePercentage and recipientPair as they were.
                if (includeOCTCards) {
                    listOctCards()
                }
            }.catch {
                sendEvent(
                    SendMoneyToYourselfEvent.SendMoneyToYourselfError(
                        it
                    )
                )
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    @SuppressLint("CheckResult")
    fun deleteCard(recipientCardTing: String): Job =
        apiService.deleteSendMoneyOCTCard(recipientCardTing)
            .onStart {
                updateState { copy(showLoading = true) }
            }.onCompletion {
                updateState { copy(showLoading = false) }
            }.onEach {
                // The card list is not reloaded here, so the shown list changes only when the
                // cards are loaded again.
                sendEvent(SendMoneyToYourselfEvent.OnCardDeleted)
            }.catch {
                sendEvent(SendMoneyToYourselfEvent.SendMoneyToYourselfError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun deleteRecipient(ting: String): Job =
        apiService.deleteSendMoneyRecipientFlow(ting)
            .onStart {
                updateState { copy(showLoading = true) }
            }.onCompletion {
                updateState { copy(showLoading = false) }
            }.onEach {
                sendEvent(SendMoneyToYourselfEvent.OnBankAccountDeleted)
            }.catch {
                sendEvent(SendMoneyToYourselfEvent.SendMoneyToYourselfError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun listOctCards(): Job =
        apiService.listSendMoneyOCTCards()
            .onStart {
                updateState { copy(showLoading = true) }
            }.onCompletion {
                updateState { copy(showLoading = false) }
            }.onEach { response ->
                updateState { copy(feePercentage = response.data.jaltatixConfig.feePercentage ?: 0.0) }
                setOCTCardList(response.data.recipientCards)
                // The bank accounts come from current state, not from this response; if
                // loadRecipients has not stored them yet, the pair holds whatever list the state
                // already has.
                updateState { copy(recipientPair = Pair(state.value.achBankAccountList, response.data.recipientCards)) }
            }.catch {
                sendEvent(SendMoneyToYourselfEvent.SendMoneyToYourselfError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * For example, when octCardList already holds MAX_OCT_CARDS_ALLOWED cards or more, the limit
     * error is sent and navigation is skipped.
     */
    fun onAddOCTCardOptionTapped() {
        // At most five linked cards are allowed
        if (state.value.octCardList.size >= Constants.MAX_OCT_CARDS_ALLOWED) {
            return sendEvent(SendMoneyToYourselfEvent.OnShowCardLimitReachedError)
        }

        sendEvent(SendMoneyToYourselfEvent.OnNavigateToLinkOCTCardScreen)
    }

    /**
     * The handler covers failures outside the inner flow's catch, such as firebase.id.await
     * throwing, and turns them into an error event.
     */
    fun performOCTFraudCheck(): Job = viewModelScope.launch(
        context = dispatchers.io + CoroutineExceptionHandler { _, throwable ->
            Timber.d(throwable)
            sendEvent(
                SendMoneyToYourselfEvent.SendMoneyToYourselfError(
                    throwable
                )
            )
        }
    ) {
        // A null installation id skips the fraud check entirely, with no loading indicator and no
        // event.
        firebase.id.await()?.let {
            // The flow is launched as a separate job in viewModelScope, so the Job returned by
            // performOCTFraudCheck finishes once the flow starts, not when the check completes.
            apiService.performOCTFraudCheck(it).onStart {
                setState { copy(showLoading = true) }
            }.onCompletion {
                setState { copy(showLoading = false) }
            }.onEach {
                onOctFraudCheckResponse(
                    viewModel = this@SendMoneyToYourselfViewModel,
                    it
                )
            }.catch {
                // A LoginRequiredException, thrown directly or carried as the cause, logs the user
                // out; any other failure falls back to the card status check event.
                when {
                    it is LoginRequiredException -> {
                        logout()
                    }

                    it.cause is LoginRequiredException -> {
                        logout()
                    }

                    else -> {
                        sendEvent(SendMoneyToYourselfEvent.PerformCardStatusCheckForInstantTransfer)
                    }
                }
            }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }
}
