package com.jaltatix.core.utils

import android.net.ConnectivityManager
import com.jaltatix.core.file.GetSharedFilesDir
import com.jaltatix.core.model.NoConnectivityException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads a document (a PDF, say) into the shared files folder, where GetUriForSharedFile can
 * hand it to a viewer. The callback gets StartDownloading, then InProgress updates, then
 * Successful or Failed.
 */
class FileDownloader(
    private val getSharedFilesDir: GetSharedFilesDir,
    private val connectivityManager: ConnectivityManager,
    /** Points a host that the setting names (AppConfig.onThisMachine) at this machine. */
    private val onThisMachine: (String) -> String = { it },
) {

    /**
     * A file already downloaded from [url] is handed back as it is unless [overwrite] is set. The
     * download runs on the IO dispatcher; the start and the result reach [callback] in [scope].
     */
    fun download(
        url: String,
        overwrite: Boolean = false,
        scope: CoroutineScope,
        callback: (DownloadState) -> Unit
    ): Job = scope.launch {
        callback(DownloadState.StartDownloading)
        val result = withContext(Dispatchers.IO) {
            try {
                if (connectivityManager.activeNetwork == null) {
                    throw NoConnectivityException("Device is offline")
                }
                val file = File(getSharedFilesDir(), fileNameOf(url))
                if (!file.exists() || overwrite) {
                    fetch(url, file, callback)
                }
                DownloadState.Successful(url, file)
            } catch (e: Exception) {
                DownloadState.Failed(e)
            }
        }
        callback(result)
    }

    /**
     * As the other form; with [deleteOnDestroy] the downloaded file is deleted once [scope] ends (a
     * view model's scope ends when its screen is destroyed).
     */
    fun download(
        url: String,
        scope: CoroutineScope,
        deleteOnDestroy: Boolean,
        callback: (DownloadState) -> Unit
    ): Job = download(url, scope = scope) { state ->
        if (deleteOnDestroy && state is DownloadState.Successful) {
            scope.coroutineContext[Job]?.invokeOnCompletion { state.file.delete() }
        }
        callback(state)
    }

    private fun fetch(url: String, file: File, callback: (DownloadState) -> Unit) {
        val connection = URL(onThisMachine(url)).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("Download of $url failed with HTTP ${connection.responseCode}")
            }
            val totalSize = connection.contentLength
            file.parentFile?.mkdirs()
            // Written to a temporary file first, so a broken download never stands as the document.
            val partial = File(file.parentFile, file.name + ".part")
            connection.inputStream.use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var downloaded = 0
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        callback(DownloadState.InProgress(downloaded, totalSize))
                    }
                }
            }
            if (!partial.renameTo(file)) {
                partial.delete()
                throw IOException("Could not save the download as ${file.name}")
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun fileNameOf(url: String): String =
        urlKey(url) + File.separator +
            url.substringBefore('?').substringAfterLast('/').ifBlank { DEFAULT_FILE_NAME }

    private fun urlKey(url: String): String =
        MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(16)

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
        const val DEFAULT_FILE_NAME = "document.pdf"
    }
}
