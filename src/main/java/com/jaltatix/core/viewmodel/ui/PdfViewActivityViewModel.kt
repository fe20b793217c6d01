/*
 * Backs a PDF viewing screen: it stores a file path taken from an Intent in state, passes the
 * stored file to the injected opener, and downloads PDFs through the system DownloadManager. A
 * download runs in viewModelScope on the IO dispatcher, enqueues a request, then polls its row
 * until it succeeds, fails or vanishes, and reports a PdfViewEvent. updateFromIntentData must run
 * before onOpenPdfFile can use its default file.
 */
package com.jaltatix.core.viewmodel.ui

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.file.OpenPdfFile
import com.jaltatix.core.viewmodel.MviBaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PdfViewActivityViewModel(
  private val openPdfFile: OpenPdfFile,
  private val dispatchers: DispatcherProvider
) : MviBaseViewModel<PdfViewState, PdfViewEvent>(
  initialState = PdfViewState(null)
) {

  /**
   * The default subPath is built per call, so title "Report" gives "/UPC/Report.pdf" under the
   * public Downloads directory.
   */
  fun downloadPDFInFolder(
    downloadManager: DownloadManager,
    title: String,
    url: String,
    subPath: String = "/UPC/$title.pdf"
  ) {
    viewModelScope.launch {
      downloadFile(downloadManager, title, url, subPath)
    }
  }

  private suspend fun downloadFile(
    downloadManager: DownloadManager,
    title: String,
    url: String,
    subPath: String
  ) {
    withContext(Dispatchers.IO) {
      try {
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)
          .setTitle(title)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subPath)

        val downloadId = downloadManager.enqueue(request)

        // Poll the download until it either succeeds or fails
        while (true) {
          val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
          try {
            if (cursor.moveToFirst()) {
              val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
              // A missing status column ends polling with no event sent.
              if (statusIndex < 0) break
              // Pending, running or paused statuses match no branch, so the loop queries again
              // right away.
              when (cursor.getInt(statusIndex)) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                  sendEvent(PdfViewEvent.OnDownloadSuccess)
                  break
                }
                DownloadManager.STATUS_FAILED -> {
                  sendEvent(event = PdfViewEvent.OnDownloadError)
                  break
                }
              }
            } else {
              // The download was cancelled or removed, so no row remains.
              sendEvent(event = PdfViewEvent.OnDownloadError)
              break
            }
          } finally {
            cursor.close()
          }
        }
      } catch (exception: Exception) {
        // Errors from parsing, enqueueing or querying are reported as OnDownloadError rather than
        // thrown.
        sendEvent(PdfViewEvent.OnDownloadError)
      }
    }
  }

  /**
   * A missing extra only logs a warning and leaves state unchanged; the path's existence is not
   * checked.
   */
  suspend fun updateFromIntentData(intent: Intent) = withContext(Dispatchers.Default) {
    val filePath = intent.getStringExtra(PDF_FILE_ABSOLUTE_PATH)

    val pdfFile = filePath?.let(::File)

    if (pdfFile == null) {
      Timber.tag(TAG).w("No PDF file provided to view.")
    } else {
      updateState { state -> state.copy(pdfFile = pdfFile) }
    }
  }

  /**
   * The default is read from state at call time, so it stays null until a file is stored, and a
   * null file makes the job do nothing.
   */
  suspend fun onOpenPdfFile(
    pdfFile: File? = state.value.pdfFile
  ) = viewModelScope.launch {
    if (pdfFile != null) openPdfFile(pdfFile)
  }

  companion object {
    /**
     * The Intent extra key that updateFromIntentData reads the absolute path from.
     */
    const val PDF_FILE_ABSOLUTE_PATH: String = "PDF_FILE_ABSOLUTE_PATH"
    private const val TAG = "PdfViewActivityViewModel"
  }
}
