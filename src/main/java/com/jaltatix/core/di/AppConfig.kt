package com.jaltatix.core.di

import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.Language
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Settings for the app. apiBasePath and flavor are var, so they can change after creation and
 * change equals and hashCode. timeoutInMillis defaults to one minute, 60000 ms.
 */
data class AppConfig(
    val debug: Boolean,
    val useDummyAPI: Boolean,
    var apiBasePath: String,
    val preferenceName: String,
    val timeoutInMillis: Long = TimeUnit.MINUTES.toMillis(1),
    val bundleId: String,
    val versionName: String,
    var flavor: String,
    val locale: String,
    val supportedLocale: List<Locale>,
    val channel: Channel,
    val country: Country,
    val currency: Currency,
    val language: Language,
    val apiAppVersion: String,
    val sessionExpirationInMinutes: Long,
    /** The card vault's (VGS) address, where card numbers are tokenised (VGSApi). */
    var vgsBasePath: String = "https://YOUR_VAULT_ID.sandbox.verygoodproxy.com",
    val company: Company? = null,
    /** The USPS address check's address (USPSValidationPostData). */
    var uspsBasePath: String = "https://secure.shippingapis.com/ShippingAPI.dll",
    /** Contentful's delivery API (ContentfulClient). */
    var contentfulBasePath: String = "https://cdn.contentful.com/",
    /** Outside hosts that the code names (the Android config's, Contentful's assets'), each pointed at an address. */
    var hostsOnThisMachine: Map<String, String> = emptyMap(),
) {
    /** [url] with a host of [hostsOnThisMachine] replaced by its address. */
    fun onThisMachine(url: String): String =
        hostsOnThisMachine.entries.firstOrNull { url.startsWith(it.key) }?.let { it.value + url.removePrefix(it.key) } ?: url
}
