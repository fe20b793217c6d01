/*
 * Loads the user's tax form list and downloads a chosen form as a PDF, feeding results into view
 * state and one-off events. Both API calls are flows that run on the IO dispatcher in
 * viewModelScope, with isLoading set for each flow's lifetime. A presigned-URL response is handed
 * to download, which maps the downloader's states onto isLoading and then emits either ShowPDF or
 * a failure dialog event. A login failure in the list call, or a logout, sets loginRequired.
 */
package com.jaltatix.core.viewmodel.taxforms

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.DownloadState
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class TaxFormsViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val fileDownloader: FileDownloader,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TaxFormsViewModelState, TaxFormsEvent>(TaxFormsViewModelState()) {

    fun getTaxFormList() = api.getTaxFormList()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { taxFormListResponse ->
            setState { _ ->
                copy(
                    taxForms =
                        taxFormListResponse.hysaForms.sortedByDescending {
                            // Forms sort by file name as text, newest-looking first: for example
                            // "2023.pdf" comes before "2022.pdf".
                            it.fileName
                        },
                )
            }
        }
        .catch { error ->
            Timber.e(error)
            // Any error other than a login failure empties the list.
            when {
                // A login failure may arrive directly or wrapped as the cause
                error is LoginRequiredException || error.cause is LoginRequiredException ->
                    setState { copy(loginRequired = true) }
                else -> setState { copy(taxForms = emptyList()) }
            }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * fileName identifies the form to the API, while formattedFileName is only used as the PDF
     * title. A missing form or URL is passed on to download as an empty string.
     */
    fun getTaxFormPresignedUrl(fileName: String, formattedFileName: String) =
        api.getTaxFormPresignedUrl(fileName)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { taxFormResponse -> download(taxFormResponse.hysaForm?.presignedUrl.orEmpty(), formattedFileName)
            }.catch { error ->
                Timber.e(error)
                // Errors here become an event rather than state, so this path never sets
                // loginRequired.
                sendEvent(TaxFormsEvent.TaxFormsError(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val userId: Long
        get() = preferenceService.userId

    fun logout() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        setState { copy(loginRequired = true) }
    }

    /**
     * fileDownloader reports each DownloadState through the callback. InProgress is ignored, so
     * isLoading only changes at start and end.
     */
    fun download(url: String, fileName: String) {
        fileDownloader.download(
            url = url,
            deleteOnDestroy = true,
            scope = viewModelScope,
        ) { downloadState ->
            when (downloadState) {
                is DownloadState.StartDownloading -> {
                    updateState { copy(isLoading = true) }
                }
                is DownloadState.InProgress -> {}
                is DownloadState.Successful -> {
                    updateState { copy(isLoading = false) }
                    // The original url and title travel with the file so the viewer gets both.
                    sendEvent(
                        event = TaxFormsEvent.ShowPDF(
                            file = downloadState.file,
                            fileUrl = url,
                            title = fileName,
                        ),
                    )
                }
                is DownloadState.Failed -> {
                    updateState { copy(isLoading = false) }
                    sendEvent(TaxFormsEvent.ShowUnableToDownloadPdfDialog)
                }
            }
        }
    }
}
