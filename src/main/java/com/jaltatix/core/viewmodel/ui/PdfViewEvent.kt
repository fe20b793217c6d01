/*
 * Outcomes of a PDF download, sent by the view model's polling loop.
 */
package com.jaltatix.core.viewmodel.ui

sealed class PdfViewEvent {
  object OnDownloadSuccess : PdfViewEvent()

  object OnDownloadError : PdfViewEvent()
}
