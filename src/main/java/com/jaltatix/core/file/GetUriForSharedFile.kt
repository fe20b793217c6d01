/*
 * Maps a File to a content Uri through FileProvider under the injected authority, and invoke
 * returns null when that mapping fails.
 */
package com.jaltatix.core.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

class GetUriForSharedFile(
    private val context: Context,
    private val sharedFilesAuthority: String
) {
    internal fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(context, sharedFilesAuthority, file)
    }

    operator fun invoke(file: File): Uri? {
        return try {
            getUriForFile(file)
        } catch (e: IllegalArgumentException) {
            Timber.tag("GetUriForFile").e(e)
            null
        }
    }
}
