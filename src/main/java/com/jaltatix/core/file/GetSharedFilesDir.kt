/*
 * Resolves the app's external files directory once, on first invoke, and returns that same File on
 * later calls.
 */
package com.jaltatix.core.file

import android.content.Context
import java.io.File

class GetSharedFilesDir(context: Context) {
    private val sharedFilesDir by lazy {
        checkNotNull(context.getExternalFilesDir(null)) {
            "Shared files folder is not available yet."
        }
    }

    operator fun invoke(): File = sharedFilesDir
}
