/*
 * Holds the fields shared by every analytics event. At construction it copies app, SDK, session,
 * foreground and locale data from the props, creates a random UUID id and records the creation
 * time, which is serialized as "ts". The user ids, location and variants can be set later.
 */
package dosh.cae.event

import com.google.gson.annotations.SerializedName

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType
import dosh.cae.model.CAEVariant
import dosh.core.Location

import java.util.Date
import java.util.UUID

abstract class CAEBaseEvent(props: CAEBaseEventProps, private val type: CAEEventType) {
    /**
     * Each instance gets a new random id, so two events are never given the same id.
     */
    internal val id = UUID.randomUUID().toString()
    var userId: String? = null
    var marketplaceUserId: String? = null
    private val appVersion = props.appVersion
    private val sdkVersion = props.sdkVersion
    private val applicationId = props.applicationId
    private val sessionId = props.sessionId
    private val foregroundId = props.foregroundId
    private val foregroundTs = props.foregroundTs
    private val timeZone: String? = props.timeZone
    private val languages: List<String>? = props.languages
    var location: Location? = null
    var variants: List<CAEVariant>? = null
    @SerializedName("ts") private val timestamp: Date = Date()
}
