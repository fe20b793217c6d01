package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * A benefits-lobby tile that opens its button's link.
 */
data class BenefitTileImpl(
    val id: String,
    val button: TileButton,
    @Json(name = "tile_image_new")
    val tileImageNew: String,
) : BenefitTile
