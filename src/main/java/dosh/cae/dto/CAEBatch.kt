/*
 * Groups Gson-serializable analytics events with device, app and session details for one upload.
 * The @Transient id, in-flight flag, retry count and creation date stay out of the JSON. They
 * drive equality, the 20-event cap and the retry checks.
 */
package dosh.cae.dto

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CAEBatch (
    private val device: JsonObject,
    @SerializedName("ts") private val timeStamp: String,
    private val appVersion: String,
    private val sdkVersion: String?,
    private val applicationId: String,
    private val languages: JsonArray?,
    private val sessionId: String,
    private val userId: String?,
    private val marketplaceUserId: String?,
    val events: JsonArray
){

    @Transient
    var id: Long = 0
    @Transient
    var inFlight  = false
    @Transient
    var retryCounter = 0
    @Transient
    private val creationDate : Date?

    init {
        val format = SimpleDateFormat(ISO_8061, Locale.US)
        // Throws ParseException if the timestamp does not match the pattern, where Z takes an
        // offset such as +0000.
        this.creationDate = format.parse(timeStamp)
    }

    fun addEvent(caeBaseEvent: JsonElement) {
        // A full batch drops the event without any signal, so callers should check isFull first.
        if (isFull()) return
        events.add(caeBaseEvent)
        retryCounter =0
    }

    /**
     * Identity rests on the id alone, so two batches still at the default id 0 count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is CAEBatch && id == other.id

    override fun hashCode(): Int =
        id.hashCode()

    fun isFull() = events.size() == MAX_EVENTS_PER_BATCH

    // Retrievable while younger than the time span, or while retries remain.
    fun isRetrievable(): Boolean {
        val timeSpan = Date().time
        // Example: a batch created 25 hours ago is past the 86,400,000 ms span, so it is still
        // retrievable with retryCounter 3 but not with 8.
        return creationDate?.let { timeSpan - it.time < TIME_SPAN_MS_PER_BATCH } == true
                || retryCounter < MAX_RETRIES_PER_BATCH
    }

    companion object {
        internal const val ISO_8061 = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val TIME_SPAN_MS_PER_BATCH = 1000 * 60 * 60 * 24L
        const val MAX_EVENTS_PER_BATCH = 20
        const val MAX_RETRIES_PER_BATCH = 8
    }
}
