/*
 * Opens a PDF in another app by building an ACTION_VIEW intent that carries the file's shared
 * content Uri and PDF type, then starting it from the held Context on the main dispatcher.
 */
package com.jaltatix.core.file

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.withContext

class OpenPdfFile(
    private val context: Context,
    private val getUriForSharedFile: GetUriForSharedFile
) {

    private fun File.toOpenPdfIntent(): Intent {
        return intent().apply {
            setDataAndType(getUriForSharedFile(this@toOpenPdfIntent), MIME_TYPE)
            // The read grant lets the viewer open the Uri, and NEW_TASK allows starting the
            // activity from a non-Activity Context.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    internal fun intent() = Intent(Intent.ACTION_VIEW)

    suspend operator fun invoke(pdfFile: File) {
        withContext(Dispatchers.Main) {
            context.startActivity(pdfFile.toOpenPdfIntent())
        }
    }

    companion object {
        private const val MIME_TYPE = "application/pdf"
    }
}
