/*
 * Tax form outcomes: a dialog when a PDF can't be downloaded, an error, or a PDF file to show with
 * its URL and title.
 */
package com.jaltatix.core.viewmodel.taxforms

import java.io.File

sealed class TaxFormsEvent {
    object ShowUnableToDownloadPdfDialog : TaxFormsEvent()
    data class TaxFormsError(val exception: Throwable) : TaxFormsEvent()
    data class ShowPDF(val file: File, val fileUrl: String, val title: String) : TaxFormsEvent() {
        /**
         * url returns fileUrl, so both names give the same value.
         */
        val url: String get() = fileUrl
    }
}
