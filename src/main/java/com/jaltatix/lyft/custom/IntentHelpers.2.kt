package com.jaltatix.lyft.custom

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * API 33 added the typed lookup; older releases cast, giving null on mismatch.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}
