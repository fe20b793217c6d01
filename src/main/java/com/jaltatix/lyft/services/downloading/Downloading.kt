package com.jaltatix.lyft.services.downloading

import java.io.File

/**
 * Interface to handle the downloading of a file and provide listeners for download success and failure.
 */
interface Downloading {

    /**
     * Downloads a file from the given URL.
     *
     * @param url The URL to download the file from.
     */
    fun download(url: String)

    /**
     * Downloads a file from the given URL with a custom file name.
     *
     * @param url The URL to download the file from.
     * @param customName The custom name for the downloaded file.
     */
    fun download(url: String, customName: String)

    /**
     * Listener interface for tracking the progress of the download, and handling
     * success, failure, and progress updates.
     */
    interface Listener {

        /**
         * Called when a download is successfully completed.
         *
         * @param url The URL the file was downloaded from.
         * @param pdfFile The file that was downloaded and saved.
         */
        fun onSuccess(url: String, pdfFile: File)

        /**
         * Called when a download fails.
         *
         * @param e The exception that occurred during the download.
         */
        fun onFailure(e: Exception)

        /**
         * Called to update the progress of the download.
         *
         * @param progress The amount downloaded so far.
         * @param total The total size of the file being downloaded.
         */
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
