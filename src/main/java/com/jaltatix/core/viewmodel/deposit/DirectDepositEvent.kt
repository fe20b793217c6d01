/*
 * Closed set of direct deposit events: an error, a help topic to show, a PDF file with its URL,
 * and a singleton for a failed PDF download.
 */
package com.jaltatix.core.viewmodel.deposit

import com.jaltatix.core.contentful.HelpTopic
import java.io.File

sealed class DirectDepositEvent {
    data class DirectDepositError(val exception: Throwable = Throwable()) : DirectDepositEvent()
    data class ShowDirectDepositHelpTopic(val help: HelpTopic) : DirectDepositEvent()
    data class ShowPDF(val file: File, val url: String) : DirectDepositEvent()
    object ShowUnableToDownloadPdfDialog : DirectDepositEvent()
}
