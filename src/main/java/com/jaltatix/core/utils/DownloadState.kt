/*
 * Describes a download's lifecycle: started, in progress with downloaded and total sizes,
 * succeeded with URL and file, or failed with its exception.
 */
package com.jaltatix.core.utils

import java.io.File

sealed class DownloadState {
    object StartDownloading: DownloadState()

    data class InProgress(val downloadedSize: Int, val totalSize: Int): DownloadState()

    data class Successful(val url: String, val file: File): DownloadState()

    data class Failed(val cause: Exception): DownloadState()
}
