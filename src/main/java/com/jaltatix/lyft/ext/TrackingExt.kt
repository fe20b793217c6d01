/*
 * Wraps Mixpanel event tracking for any Context, building a JSONObject of properties and sending
 * it through a new MixpanelAnalytics instance on each call.
 */
package com.jaltatix.lyft.ext

import android.content.Context
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.services.mixpanel.MixpanelAnalytics
import org.json.JSONObject

/**
 * When no props are given, a fresh empty JSONObject is sent.
 */
fun Context.trackEvent(event: String, props: JSONObject = JSONObject()) {
    MixpanelAnalytics(this).trackMixpanelEvent(event, props)
}

fun Context.trackEventWithKey(
    event: String,
    key: String,
    value: String,
) {
    val analytics = MixpanelAnalytics(this)
    val props = JSONObject()
    // The event carries exactly this one property.
    props.put(key, value)

    analytics.trackMixpanelEvent(event, props)
}

fun Context.trackEventWithSource(
    event: String,
    source: String,
) {
    val analytics = MixpanelAnalytics(this)
    val props = JSONObject()
    // The source is stored under the shared SOURCE key name.
    props.put(MixPanelKeys.SOURCE.key, source)

    analytics.trackMixpanelEvent(event, props)
}

// The context passed first instead of as receiver, as several screens call these.
@JvmName("trackEventFor")
fun trackEvent(context: Context, event: String, props: JSONObject = JSONObject()) =
    context.trackEvent(event, props)

/**
 * These wrappers compile to the same JVM signatures as the receiver versions above, so the
 * distinct JvmNames are needed to avoid a clash.
 */
@JvmName("trackEventWithKeyFor")
fun trackEventWithKey(context: Context, event: String, key: String, value: String) =
    context.trackEventWithKey(event, key, value)

@JvmName("trackEventWithSourceFor")
fun trackEventWithSource(context: Context, event: String, source: String) =
    context.trackEventWithSource(event, source)
