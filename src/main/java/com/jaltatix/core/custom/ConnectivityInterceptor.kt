/*
 * An OkHttp interceptor that asks ConnectivityManager about the active network before each
 * request. If no network is active, or it lacks the internet capability, it throws
 * NoConnectivityException with the localized offline message and the request is never sent.
 * Otherwise the request goes down the chain unchanged.
 */
package com.jaltatix.core.custom

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jaltatix.core.R
import com.jaltatix.core.model.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network and having no capabilities for it are both treated as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // This checks the declared internet capability only; the network is not tested to see
        // whether it can actually reach anything.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!isInternetAvailable(context)) {
            throw NoConnectivityException(context.getString(R.string.device_is_offline))
        } else {
            chain.proceed(chain.request())
        }
    }
}
