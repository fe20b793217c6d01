package com.solsaren.poweredby.ui.utils

import android.view.WindowInsets

/** The window insets the SDK's screens last received, for views laid out before theirs arrive. */
object WindowInsetCache {
    @Volatile
    var lastWindowInset: WindowInsets? = null
}
