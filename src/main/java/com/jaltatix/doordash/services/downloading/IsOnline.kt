/*
 * Reports whether the active network can reach the internet, and logs and answers false if the
 * check throws.
 */
package com.jaltatix.doordash.services.downloading

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import timber.log.Timber

private const val TAG = "isOnline"

/**
 * Below Android P this capability is not checked and counts as present.
 */
private fun NetworkCapabilities.hasCapabilityNetNotSuspended(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) else true

/**
 * False when there is no active network or no capabilities for it, for example in airplane mode.
 */
fun ConnectivityManager.isOnline(): Boolean = try {
    getNetworkCapabilities(activeNetwork)?.let {
        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            it.hasCapabilityNetNotSuspended()
    } ?: false
} catch (ex: Exception) {
    Timber.tag(TAG).e(ex, "Failed to get device online status")
    false
}
