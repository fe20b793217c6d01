/*
 * Fetches a legal topic by id, downloads its contentDocument URL and reports progress through one
 * shared state. Downloader callbacks set the loading flag and stored file and emit ShowPDF or
 * OnPdfError events; the stored file can later be opened, and the title lives in the same state.
 */
package com.jaltatix.core.viewmodel.documentdownload

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.file.OpenPdfFile
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.UnableToDownloadPdfException
import com.jaltatix.core.utils.DownloadState
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DocumentRetrieverViewModel(
    val application: Application,
    private val openPdfFile: OpenPdfFile,
    private val fileDownloader: FileDownloader,
    private val dispatchers: DispatcherProvider,
    private val contentfulClient: ContentfulClient,
) : MviBaseViewModel<DocumentRetrieverViewModelState, LegalEvent>(
    DocumentRetrieverViewModelState(),
) {

    /**
     * Read from state on each access, so it reflects the latest updateTitle call.
     */
    val documentTitle: String
        get() = state.value.title

    /**
     * The first catch clears loading and rethrows so that the second catch turns any failure into
     * an OnPdfError, using an empty message when the throwable has none; the upstream runs on the
     * io dispatcher.
     */
    fun loadLegalTopic(contentfulId: String) = contentfulClient
        .getLegalTopicByIdFlow(contentfulId)
        .onStart { updateState { state -> state.copy(loading = true) } }
        .catch { updateState { state -> state.copy(loading = false) }; throw it }
        .onEach { topic ->
            download(topic.contentDocument)
        }
        .catch { throwable ->
            sendEvent(LegalEvent.OnPdfError(
                exception = LocalizedMessageException(throwable.message.orEmpty())
            ))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun download(url: String) = fileDownloader.download(
        url,
        true,
        viewModelScope,
        ::handleFileDownloadState
    )

    /**
     * Maps each downloader state onto loading and file; InProgress changes nothing, so loading
     * stays as StartDownloading set it until Failed or Successful arrives.
     */
    internal fun handleFileDownloadState(
        downloadState: DownloadState
    ) {
        when (downloadState) {
            is DownloadState.Failed -> {
                updateState { state -> state.copy(loading = false) }
                sendEvent(LegalEvent.OnPdfError(UnableToDownloadPdfException()))
            }
            is DownloadState.Successful -> {
                updateState { state -> state.copy(file = downloadState.file, loading = false) }
                val pdf = downloadState.file.absolutePath
                sendEvent(LegalEvent.ShowPDF(pdf))
            }
            is DownloadState.InProgress -> {}
            is DownloadState.StartDownloading -> {
                updateState { state -> state.copy(loading = true) }
            }
        }
    }

    /**
     * Does nothing if no download has succeeded yet, since file is only set on Successful.
     */
    suspend fun onOpenPdfFile() = viewModelScope.launch {
        state.value.file?.let { openPdfFile(it) }
    }

    fun updateTitle(name: String) {
        updateState { state -> state.copy(title = name) }
    }
}
