/*
 * Holds the pair of benefit tiles one row shows, left then right.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.api.client.model.BenefitTile

data class DoubleBenefitTile(
    val leftToRightTiles: Pair<BenefitTile, BenefitTile>,
)
