/*
 * Converts OffsetDateTime to and from ISO date-time strings that include an offset. Serializer
 * registers this adapter wrapped in nullSafe.
 */
package com.jaltatix.api.client.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A JSON adapter for [org.threeten.bp.OffsetDateTime].
 */
internal class TreetenBpOffsetDateTimeJsonAdapter : JsonAdapter<OffsetDateTime>() {

    override fun fromJson(reader: JsonReader): OffsetDateTime {
        // A string without an offset, such as a bare local date-time, fails with
        // DateTimeParseException.
        return reader.nextString().let {
            OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }

    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        // The value keeps its own offset when formatted and is not converted to UTC.
        writer.value(value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
