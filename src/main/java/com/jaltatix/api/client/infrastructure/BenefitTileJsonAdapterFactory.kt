/*
 * Moshi adapter factory that chooses, for each JSON object, which concrete BenefitTile class to
 * decode into, from whether one key is present. Only unannotated uses of the BenefitTile type go
 * through it.
 */
package com.jaltatix.api.client.infrastructure

import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.BenefitTileImpl
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a benefits-lobby tile: one with a tile_image_new is a BenefitTileImpl, any other an
 * UpsideCategory.
 */
object BenefitTileJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try its other factories, which is what happens for every other
        // type and for annotated uses of BenefitTile.
        if (annotations.isNotEmpty() || Types.getRawType(type) != BenefitTile::class.java) return null
        val tileAdapter = moshi.adapter(BenefitTileImpl::class.java)
        val categoryAdapter = moshi.adapter(UpsideCategory::class.java)
        return object : JsonAdapter<BenefitTile>() {
            override fun fromJson(reader: JsonReader): BenefitTile? {
                // The whole value is read into maps first, so that a key can be checked before an
                // adapter is chosen; JSON null, or any value that is not an object, such as an
                // array, gives null.
                val value = reader.readJsonValue() as? Map<*, *> ?: return null
                return if (value.containsKey("tile_image_new")) tileAdapter.fromJsonValue(value)
                else categoryAdapter.fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: BenefitTile?) {
                // A BenefitTile of any other class, and null, is written as JSON null.
                when (value) {
                    is BenefitTileImpl -> tileAdapter.toJson(writer, value)
                    is UpsideCategory -> categoryAdapter.toJson(writer, value)
                    else -> writer.nullValue()
                }
            }
        }
    }
}
