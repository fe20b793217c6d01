/*
 * Wraps one Mixpanel instance created from the given context. setMixPanelProperties identifies the
 * user, registers the device and user ID as super properties attached to later events, and stores
 * the ID and tags on the people profile. trackMixpanelEvent sends a named event with optional JSON
 * properties. Property names come from MixPanelKeys.
 */
package com.jaltatix.lyft.services.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.content.Context
import com.jaltatix.api.client.model.UserTags
import org.json.JSONObject

class MixpanelAnalytics(context: Context) {

    private var mixpanelApi: MixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", true)

    private fun setSuperProperties(firebaseId: String, userID: Long?) {
        val props = JSONObject().apply {
            put(MixPanelKeys.DEVICE_ID.key, firebaseId)
            put(MixPanelKeys.USER_ID.key, userID)
        }
        mixpanelApi.registerSuperProperties(props)
    }

    private fun setUserId(userID: Long?) {
        // String templating turns a null userID into the distinct ID "null".
        mixpanelApi.identify("$userID")
    }

    private fun setUserProfile(userID: Long?, userTags: UserTags?) {
        val props = JSONObject().apply {
            put(MixPanelKeys.USER_ID.key, userID)
            put(MixPanelKeys.USER_TAG.key, userTags)
        }
        mixpanelApi.people.set("$userID", props)
    }

    fun setMixPanelProperties(userID: Long?, userTags: UserTags?, firebaseId: String) {
        setUserId(userID)
        setSuperProperties(firebaseId, userID)
        setUserProfile(userID, userTags)
    }

    fun trackMixpanelEvent(eventName: String, props: JSONObject = JSONObject()) {
        mixpanelApi.track(eventName, props)
        // Flushing after every event sends the queue immediately rather than waiting for
        // Mixpanel's batched upload.
        mixpanelApi.flush()
    }
}
