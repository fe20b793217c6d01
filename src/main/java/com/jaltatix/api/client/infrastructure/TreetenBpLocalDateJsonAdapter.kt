/*
 * Converts LocalDate to and from JSON strings in ISO yyyy-MM-dd form. Serializer wraps this
 * adapter in nullSafe, so JSON null is handled before these methods are called.
 */
package com.jaltatix.api.client.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * A JSON adapter for [org.threeten.bp.LocalDate].
 */
internal class TreetenBpLocalDateJsonAdapter : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate {
        // A string that is not in that exact form, such as one with a time part, throws
        // DateTimeParseException.
        return reader.nextString().let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null value is written as JSON null.
        writer.value(value?.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }
}
