package com.jaltatix.lyft.ext

import android.content.Context
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.services.mixpanel.MixpanelAnalytics
import org.json.JSONObject

/**
 * Each call creates a new MixpanelAnalytics for this Context. By default, events are sent with an
 * empty property object.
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
    props.put(MixPanelKeys.SOURCE.key, source)

    analytics.trackMixpanelEvent(event, props)
}
