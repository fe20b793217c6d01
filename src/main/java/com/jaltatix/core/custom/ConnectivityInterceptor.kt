package com.jaltatix.core.custom

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jaltatix.core.R
import com.jaltatix.core.model.NoConnectivityException
import u7.D_2
import u7.w_2

class ConnectivityInterceptor(private val context: Context) : w_2 {
    /**
     * A null active network or null capabilities both count as offline.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // This checks the declared internet capability only, not whether the network has been
        // validated as reachable.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun intercept(chain: w_2.a_2): D_2 {
        // When offline, the exception is thrown before the chain is called.
        return if (!isInternetAvailable(context)) {
            throw NoConnectivityException(context.getString(R.string.device_is_offline))
        } else {
            chain.b(chain.c())
        }
    }
}
