package com.jaltatix.api.client.model

/**
 * The blank cell that pads the last row of the benefits lobby.
 */
object EmptyBenefitTile : BenefitTile
