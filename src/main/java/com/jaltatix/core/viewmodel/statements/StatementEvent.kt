/*
 * A sealed set of one-off statement events: a failure with its Throwable, a PDF File with an
 * optional title, or a dialog signal.
 */
package com.jaltatix.core.viewmodel.statements

import java.io.File

sealed class StatementEvent {

    data class StatementError(
        val exception: Throwable = Throwable(),
    ) : StatementEvent()

    data class ShowPDF(
        val file: File,
        val title: String = ""
    ) : StatementEvent()

    object ShowUnableToDownloadPdfDialog : StatementEvent()
}
