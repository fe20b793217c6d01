/*
 * Events for the UI: show a PDF by path or report failure.
 */
package com.jaltatix.core.viewmodel.documentdownload

sealed class LegalEvent {
    data class ShowPDF(val pdfFile: String) : LegalEvent()
    data class OnPdfError(val exception: Throwable = Throwable()) : LegalEvent()
}
