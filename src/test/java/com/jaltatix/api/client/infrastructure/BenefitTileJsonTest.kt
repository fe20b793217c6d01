/*
 * Checks that one JSON array of benefit tiles is read into two different tile types. The object
 * with a new tile image and a button value becomes BenefitTileImpl. The object with title,
 * description and tile image becomes the category type.
 */
package com.jaltatix.api.client.infrastructure

import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.BenefitTileImpl
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitTileJsonTest {
    @Test
    fun benefitTilesListReadsBothTileKinds() {
        // A parameterized type is built because List<BenefitTile> has no class literal of its own
        // after erasure.
        val adapter = Serializer.moshi.adapter<List<BenefitTile>>(
            Types.newParameterizedType(List::class.java, BenefitTile::class.java)
        )
        // The !! turns a null result, such as a JSON null, into an immediate NullPointerException.
        val tiles = adapter.fromJson(
            """[{"id":"Wellness Perks Essentials","tile_image_new":"https://127.0.0.1/t.png",
               "button":{"type":"link","android_value":"https://127.0.0.1/perks"}},
               {"id":"Gas","title":"Gas","description":"d","tile_image":"i",
               "button":{"type":"link"}}]"""
        )!!
        // The cast throws ClassCastException if the first object is read as the other kind. The
        // next line checks that android_value maps to androidValue.
        val tile = tiles[0] as BenefitTileImpl
        assertEquals("https://127.0.0.1/perks", tile.button.androidValue)
        assertTrue(tiles[1] is UpsideCategory)
    }
}
