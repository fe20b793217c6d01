/*
 * Drives a direct-deposit screen by turning flows from ApiService and ContentfulClient into state
 * changes and one-shot events on an MVI base view model. Each flow method collects on
 * dispatchers.io inside viewModelScope, so collection stops when the view model is cleared. Most
 * of them raise isLoading on start and clear it on an upstream failure. loadContent passes each
 * form URL to download, whose callback reports the downloaded file or a failure dialog.
 */
package com.jaltatix.core.viewmodel.deposit

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.DownloadState
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class DirectDepositViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val fileDownloader: FileDownloader,
    private val dispatchers: DispatcherProvider,
    private val helpers: DataHelper = DataHelper(),
    private val preferenceService: PreferenceService
) : MviBaseViewModel<DirectDepositViewModelState, DirectDepositEvent>(
    DirectDepositViewModelState()
) {

    fun download(url: String) {
        // overwrite = true replaces any existing file. The callback can fire several times per
        // download: StartDownloading sets isLoading, and Failed or Successful clear it and send
        // one event.
        fileDownloader.download(url = url, overwrite = true, scope = viewModelScope, callback = { downloadState ->
            when(downloadState) {
                is DownloadState.Failed -> {
                    updateState { copy(isLoading = false) }
                    sendEvent(DirectDepositEvent.ShowUnableToDownloadPdfDialog)
                    return@download
                }
                is DownloadState.InProgress -> {}
                is DownloadState.Successful -> {
                    updateState { copy(isLoading = false) }
                    sendEvent(DirectDepositEvent.ShowPDF(downloadState.file, url))
                    return@download
                }
                is DownloadState.StartDownloading -> {
                    updateState { copy(isLoading = true) }
                }
            }
        })
    }

    /**
     * The first catch handles upstream failures by clearing isLoading and completing without
     * rethrowing. The later catch therefore only sees exceptions thrown by the onEach state
     * update.
     */
    fun observeBankingInfo() = apiService.getBankingInfoFlow()
        .onStart {
            updateState {
                copy(isLoading = true)
            }
        }
        .catch {
            updateState {
                copy(isLoading = false)
            }
        }.onEach { bankInfo ->
            updateState {
                // Builds a new BankAccountInfo that holds only routingNumber and ddaNumber from
                // the received value.
                copy(
                    isLoading = false,
                    bankAccountInfo = BankAccountInfo(
                        routingNumber = bankInfo.routingNumber, ddaNumber = bankInfo.ddaNumber
                    )
                )
            }
        }.catch { exception ->
            sendEvent(DirectDepositEvent.DirectDepositError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * isLoading is not cleared here on success. Each emitted form starts its own download, which
     * sets and clears the flag. The second catch shows the PDF dialog only when download itself
     * throws.
     */
    fun loadContent() =
        apiService.getDirectDepositFormFlow().onStart {
            setState {
                copy(isLoading = true)
            }
        }.catch {
            setState {
                copy(isLoading = false)
            }
        }.onEach { fromApi ->
            download(fromApi.url)
        }.catch {
            sendEvent(DirectDepositEvent.ShowUnableToDownloadPdfDialog)
        }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * There is no loading flag for the banner. Errors are only logged, so the banner in state
     * keeps its previous value.
     */
    fun observeBanner(id: String) =
        contentfulClient.getDirectDepositBannerFlow(id).onEach { banner ->
            setState {
                copy(banner = banner)

            }
        }.catch {
            Timber.e(it)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * The two onEach steps store the help topic in state before the event carrying it is sent.
     * isLoading is not cleared on success.
     */
    fun getHelpTopic(id: String) =
        contentfulClient.getHelpScreenByIdFlow(id = id).onStart {
            setState { copy(isLoading = true) }
        }.catch {
            setState { copy(isLoading = false) }
        }.onEach { fromContentful ->
            setState { copy(helpTopic = fromContentful) }
        }.onEach {
            sendEvent(DirectDepositEvent.ShowDirectDepositHelpTopic(it))
        }.catch {
            Timber.e(it)
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * setState runs only after apiService.logout returns. If logout throws, shouldLogoutUser is
     * never set.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }

    fun loadUserData() = apiService.loadUserFlow(preferenceService.userId).onStart {
        setState {
            copy(isLoading = true)
        }
    }.catch {
        setState {
            copy(isLoading = false)
        }
        // Unlike the other methods, this rethrows after clearing isLoading, so the last catch
        // turns an upstream failure into a DirectDepositError event.
        throw it
    }.filter { userData ->
        !userData.user?.firstName.isNullOrEmpty() && !userData.user?.lastName.isNullOrEmpty()
    }.map { data ->
        data.user?.firstName.orEmpty() to data.user?.lastName.orEmpty()
    }
        .onEach { name ->
            setState {
                // The name is a firstName-to-lastName Pair. Users missing either name are filtered
                // out, so a firstName of "Ana" with an empty lastName leaves the earlier pair in
                // state.
                copy(firstNameToLastName = name)
            }
        }
        .catch { exception ->
            sendEvent(DirectDepositEvent.DirectDepositError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

}
