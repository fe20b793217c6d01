/*
 * Drives a backup balance screen: it checks eligibility, loads a legal topic and a terms PDF, and
 * requests the backup balance. Each public method starts work in viewModelScope. Results reach the
 * UI in two ways: the isLoading and eligibility fields of the shared state, and one-off events for
 * results and errors. The three flow methods run their upstream on the io dispatcher and return
 * the Job so callers can cancel it. downloadPDF instead hands the scope to FileDownloader and
 * reacts to its callback.
 */
package com.jaltatix.core.viewmodel.backupbalance

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.DownloadState
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class TakeBackupBalanceViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
    private val fileDownloader: FileDownloader
) : MviBaseViewModel<TakeBackupBalanceViewModelState, TakeBackupBalanceEvent>(TakeBackupBalanceViewModelState()) {
    /**
     * The download does not use screenTitle; it is only passed on in the success event so the
     * viewer can label the PDF.
     */
    fun downloadPDF(
        url: String,
        screenTitle: String
    ) {
        fileDownloader.download(
            url = url,
            scope = viewModelScope,
            callback = { downloadState ->
                when (downloadState) {
                    is DownloadState.StartDownloading -> {
                        updateState { copy(isLoading = true) }
                    }

                    is DownloadState.InProgress -> {
                        // Download in progress
                    }

                    is DownloadState.Successful -> {
                        updateState { copy(isLoading = false) }
                        sendEvent(
                            TakeBackupBalanceEvent.ShowTermsAndConditionsPDF(
                                downloadState.file.absolutePath,
                                screenTitle
                            )
                        )
                    }

                    is DownloadState.Failed -> {
                        updateState { copy(isLoading = false) }
                        // The failure detail in DownloadState.Failed is dropped, so this branch
                        // always reports the same fixed message.
                        sendEvent(TakeBackupBalanceEvent.TakeBackupBalanceError(LocalizedMessageException("Unable to load PDF")))
                    }

                    else -> Unit
                }
            }
        )
    }
    fun getBackupBalanceDetails(): Job {
        // onStart and onCompletion wrap collection, so isLoading is true from subscription until
        // the flow ends, whether it completes, fails or is cancelled.
        return apiService.getBackupBalanceCashAdvanceDetails().onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.onEach { cashAdvanceResponse ->
            updateState {
                // A null isEligible counts as not eligible. For example, missing details give
                // isEligible false and eligibleAmount 50.0, while an amount of 120 gives 120.0.
                copy(
                    isEligible = cashAdvanceResponse.data.cashAdvanceDetails?.isEligible == true,
                    // Falls back to 50.0 when no non-zero eligible amount is returned
                    eligibleAmount = cashAdvanceResponse.data.cashAdvanceDetails?.eligibleAmount?.toDouble()
                        ?.let { if (it == 0.0) 50.0 else it } ?: 50.0
                )
            }
        }.catch {
            // Errors are only logged: no event is sent, and the state keeps its previous
            // eligibility values.
            Timber.d(it)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }
    fun loadLegalTopic(contentfulId: String): Job {
        return contentfulClient.getLegalTopicByIdFlow(contentfulId).onStart {
            updateState { copy(isLoading = true) }
        }.onCompletion {
            updateState { copy(isLoading = false) }
        }.onEach {
            sendEvent(TakeBackupBalanceEvent.OnLegalTopicLoaded(it))
        }.catch {
            // A throwable with a null message becomes an error whose message is empty text.
            sendEvent(TakeBackupBalanceEvent.TakeBackupBalanceError(LocalizedMessageException(it.message.orEmpty())))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }
    fun takeBackupBalance(): Job {
        return apiService.takeBackupBalance().onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.onEach { takeCashAdvanceResponse ->
            val amount = takeCashAdvanceResponse.data.cashAdvance.amountRequested?.toInt()
                ?.toString() ?: "0.0"
            // The requested amount is truncated, not rounded, so 75.9 becomes "75". A missing
            // amount yields "0.0", which has a different format from the integer case.
            sendEvent(TakeBackupBalanceEvent.OnTakeBackupBalanceSuccess(amount))
        }
            .catch {
                // Unlike loadLegalTopic, this forwards the original throwable without wrapping it
                // in LocalizedMessageException.
                sendEvent(TakeBackupBalanceEvent.TakeBackupBalanceError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }
}
