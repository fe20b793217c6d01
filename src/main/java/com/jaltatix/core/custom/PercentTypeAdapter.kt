/*
 * Writes a percent to JSON as its stored number and reads any JSON number back through the
 * tenth-precision factory.
 */
package com.jaltatix.core.custom

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson type adapter for (de)serializing Percent objects.
 */
class PercentTypeAdapter : TypeAdapter<Percent>() {
    override fun write(out: JsonWriter, value: Percent) {
        when (value) {
            is PercentImpl -> {
                out.value(value.percent)
            }

            else -> {
                out.value(Percent.toDouble(UnknownPercent))
            }
        }
    }

    override fun read(reader: JsonReader): Percent {
        // Values are rounded to tenth precision, so hundredth precision is not kept across a write
        // and read.
        return Percent.from(reader.nextDouble())
    }
}
