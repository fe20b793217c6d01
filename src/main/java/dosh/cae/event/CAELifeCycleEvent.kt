/*
 * Builds lifecycle events of type LIFECYCLE. Each constructor sets a Body with a state. The body
 * also gets either a referrer, which can be a deep link, a push notification or one passed in, or
 * metadata taken from an SDKLifeCycleEvent. Metadata goes through a custom Gson serializer, so its
 * pairs become a flat JSON object rather than an array.
 */
package dosh.cae.event

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType

import java.lang.reflect.Type

class CAELifeCycleEvent : CAEBaseEvent {
    /**
     * Overrides equals and hashCode because a vararg array compares by reference by default. With
     * contentEquals and contentHashCode, two instances with the same state and equal pairs in the
     * same order are equal.
     */
    class SDKLifeCycleEvent(
        val state: String,
        vararg val metadataProperties: Pair<String,String>
    )  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SDKLifeCycleEvent

            if (state != other.state) return false
            if (!metadataProperties.contentEquals(other.metadataProperties)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + metadataProperties.contentHashCode()
            return result
        }
    }

    class Body(
        val state: String,
        val referrer: Referrer? = null,
        val metadata: Metadata? = null
    )

    /**
     * Every field is nullable, and Gson leaves null fields out by default, so a deep link referrer
     * writes only type and url.
     */
    class Referrer(
        val type: String? = null,
        val url: String? = null,
        val message: String? = null,
        val title: String? = null
    )

    /**
     * The annotation makes Gson use Serializer instead of writing the properties array field by
     * reflection.
     */
    @JsonAdapter(Metadata.Serializer::class)
    class Metadata(
        vararg val properties : Pair<String, String>
    ) {
        // Writes the pairs as the keys and values of a flat JSON object.
        class Serializer : JsonSerializer<Metadata> {
            override fun serialize(
                src: Metadata,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement {
                val jsonObject = JsonObject()
                // JsonObject.add replaces an existing key, so with duplicate keys the last pair
                // wins: ("a","1"),("a","2") gives {"a":"2"}.
                src.properties.forEach { (key, value) ->
                    jsonObject.add(key, JsonPrimitive(value))
                }
                return jsonObject
            }
        }
    }

    /**
     * The property has no initializer, so every constructor must assign it exactly once.
     */
    val body: Body

    constructor(
        props: CAEBaseEventProps,
        state: String
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(state)
    }

    /**
     * A call with only props and state resolves to the two-argument constructor, because Kotlin
     * prefers overloads that need no defaults. Only an explicit url, even null, reaches this
     * constructor.
     */
    constructor(
        props: CAEBaseEventProps,
        state: String,
        url: String? = null
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(state, Referrer("DEEP_LINK", url))
    }

    constructor(
        props: CAEBaseEventProps,
        state: String,
        title: String?,
        message: String?
    ) : super(props, CAEEventType.LIFECYCLE) {
        // The arguments are named because Referrer's second positional parameter is url, not
        // message.
        body = Body(state, Referrer("PUSH_NOTIFICATION", message = message, title = title))
    }

    constructor(
        props: CAEBaseEventProps,
        sdkLifecycleEvent: SDKLifeCycleEvent
    ) : super(props, CAEEventType.LIFECYCLE) {
        // The spread operator passes the stored pairs on as the Metadata vararg.
        body = Body(sdkLifecycleEvent.state, metadata = Metadata(*sdkLifecycleEvent.metadataProperties))
    }

    /**
     * Lets code inside the module attach any Referrer, not only the deep link and push
     * notification forms.
     */
    internal constructor(
        props: CAEBaseEventProps,
        state: String,
        referrer: Referrer
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(state, referrer)
    }
}
